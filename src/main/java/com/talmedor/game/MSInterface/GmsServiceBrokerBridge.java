/*
 * Keeps GMS broker bind calls off the main thread. Calls made on any other thread bind
 * synchronously. On the main thread, the client must implement RequestGeneration and a Handler
 * must be given; the bind then runs on a bounded pool. Failures are reported through the
 * ConnectionHolder rather than thrown.
 */
package com.talmedor.game.MSInterface;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.BrokerCallback;
import unnamed.BrokerService;
import unnamed.ConnectionClient;
import unnamed.ConnectionHolder;
import unnamed.FinishVerificationTask;
import unnamed.GmsCallbacks;
import unnamed.NamedThreadFactory;
import unnamed.Preconditions;

public final class GmsServiceBrokerBridge {

    public interface RequestGeneration {
        int brokerRequestGeneration();
    }

    private static final String TAG = "GmsServiceBroker";
    /**
     * Four threads with a 32-slot queue. When all 4 are busy and 32 tasks wait, AbortPolicy
     * throws, and connect reports that as failure 8.
     */
    private static final ThreadPoolExecutor WORKER = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(32), new NamedThreadFactory(3), new ThreadPoolExecutor.AbortPolicy());
    private static final GmsServiceBrokerBridge SHARED;

    private final Executor worker;

    static {
        // Idle core threads end after 30 seconds, so the pool holds no threads between bursts.
        WORKER.allowCoreThreadTimeOut(true);
        SHARED = new GmsServiceBrokerBridge(WORKER);
    }

    public GmsServiceBrokerBridge(Executor worker) {
        this.worker = worker;
    }

    public static void getService(ConnectionClient service, GmsCallbacks client, BrokerCallback callback, Handler handler) throws RemoteException {
        SHARED.connect(service, client, callback, handler);
    }

    private static void connectOnWorker(ConnectionClient service, ConnectionHolder holder, BrokerCallback callback) {
        try {
            ((BrokerService) service).bindService(holder, callback);
        } catch (DeadObjectException e) {
            // The death is reported only once per holder. The generation captured at submit time
            // travels with the message.
            if (holder.dead.compareAndSet(false, true)) {
                Log.w(TAG, "Broker service died", e);
                holder.handler.sendMessage(holder.handler.obtainMessage(6, holder.clientGeneration, 3));
            }
        } catch (SecurityException e) {
            // SecurityException fails with 10; any other remote or runtime error fails with 8.
            holder.fail(10, e);
        } catch (RemoteException | RuntimeException e) {
            holder.fail(8, e);
        }
    }

    private static Thread newWorkerThread(Runnable target) {
        Thread t = new Thread(target, "GmsServiceBroker");
        // Daemon, so a pending bind never keeps the JVM alive.
        t.setDaemon(true);
        return t;
    }

    public void connect(ConnectionClient service, GmsCallbacks client, BrokerCallback callback, Handler handler) throws RemoteException {
        // Off the main thread, the bind blocks the caller directly, and errors propagate as
        // RemoteException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((BrokerService) service).bindService(client, callback);
        } else if (!(client instanceof RequestGeneration) || handler == null) {
            Preconditions.error("Uninstrumented GMS broker callback or missing client Handler");
        } else {
            // The generation is read now, on the main thread, and carried in the holder to the
            // worker.
            ConnectionHolder holder = new ConnectionHolder(client, handler, ((RequestGeneration) client).brokerRequestGeneration());
            try {
                this.worker.execute(new FinishVerificationTask(8, service, holder, callback));
            } catch (RuntimeException e) {
                holder.fail(8, e);
            }
        }
    }
}
