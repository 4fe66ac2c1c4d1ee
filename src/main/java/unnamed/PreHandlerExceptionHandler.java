/*
 * Exception handler that, on API levels 26 and 27 only, passes the throwable to the handler
 * returned by Thread.getUncaughtExceptionPreHandler, which it finds by reflection. The method
 * lookup result is cached in _preHandler. On other API levels nothing happens.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends ContextElementBase implements ContextExceptionHandler {
    /**
     * Holds this until the lookup has run, then the Method found or null. Null means the method is
     * unavailable, so later calls skip reflection.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKeys.KEY);
    }

    @Override
    public final void handleException(final ExecutionContext context, final Throwable cause) throws IllegalAccessException, InvocationTargetException {
        // For example, SDK_INT 25 or 28 skips everything.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            final Object preHandler = this._preHandler;
            Method method;
            Object o;
            if (preHandler != this) {
                method = (Method)preHandler;
            }
            else {
                lookup: {
                    Method declaredMethod;
                    try {
                        declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[])new Class[0]);
                        // Only a public static method is accepted, because it is invoked below
                        // with a null receiver. Any other result, or an exception thrown during
                        // the lookup, caches null.
                        if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                            this._preHandler = declaredMethod;
                            method = declaredMethod;
                            break lookup;
                        }
                    }
                    catch (Throwable t) {}
                    declaredMethod = null;
                    this._preHandler = declaredMethod;
                    method = declaredMethod;
                }
            }
            if (method != null) {
                // Exceptions from invoke propagate to the caller, as the throws clause declares.
                o = method.invoke(null, (Object[]) null);
            }
            else {
                o = null;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            // A null or non-handler result is ignored, and the throwable is then passed nowhere.
            if (o instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler)o;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause);
            }
        }
    }
}
