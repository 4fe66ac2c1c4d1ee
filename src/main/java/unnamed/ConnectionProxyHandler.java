/*
 * Handles calls on a dynamic proxy in one of two ways, chosen by the mode fixed at construction.
 * In mode 0 it forwards each call to the wrapped ClientConnectionRequest, times getConnection with
 * the AWS SDK's service metric collector, and rethrows the real cause of a failed call. In any
 * other mode it invokes nothing: it stores the called Method on the target, except for toString,
 * and returns null.
 */
package unnamed;

import com.amazonaws.metrics.AwsSdkMetrics;
import com.amazonaws.metrics.ServiceLatencyProvider;
import com.amazonaws.util.AWSServiceMetrics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.http.conn.ClientConnectionRequest;

/**
 * Invocation handler whose behaviour depends on its mode.
 */
public final class ConnectionProxyHandler implements InvocationHandler {

    public final Object target;
 
	@Override
	public final Object invoke(final Object unused, final Method method, final Object[] args)
            throws Throwable {

		switch(mode){
			case 0:
				try {
					if ("getConnection".equals(method.getName())) {

						ServiceLatencyProvider timer = new ServiceLatencyProvider(AWSServiceMetrics.HttpClientGetConnectionTime);
						try {
							return method.invoke((ClientConnectionRequest) target, args);
						} finally {
							// This runs in finally, so the latency is recorded even when
							// getConnection throws.
							AwsSdkMetrics.getServiceMetricCollector().collectLatency(timer.endTiming());
						}
					} else
						return method.invoke((ClientConnectionRequest) target, args);
				} catch (InvocationTargetException e2) {
					ConnectionRequestProxies.log.debug("", e2);
					// After debug logging, rethrowing the cause makes callers of the proxy see the
					// exception the real call threw rather than the reflection wrapper.
					throw e2.getCause();
				}
			default:
				String name = method.getName();
				// Each call other than toString overwrites the stored Method, so the target holds
				// the most recent one.
				if(!"toString".equals(name)){
					com.facebook.ads.internal.dynamicloading.b proxyTarget = (com.facebook.ads.internal.dynamicloading.b) this.target;
					proxyTarget.a = method;
				}
				return null;
		}

    }
    public final int mode;
    public ConnectionProxyHandler(Object obj, int mode){
		this.mode = mode;
		this.target = obj;
	}

}
