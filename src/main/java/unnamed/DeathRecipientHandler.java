/*
 * Reacts to a remote binder's death for one of several client types, chosen by the kind passed in
 * with the target. For kinds 0, 1 and 3 and any unlisted kind, the client logs the death. If it
 * holds no death listener, it fails each pending task with a RemoteException naming the service,
 * clears its pending list and resets its connection under its lock. Kind 2 instead clears a
 * manager's pending callbacks and schedules a ConnectionTask on that manager.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class DeathRecipientHandler implements IBinder.DeathRecipient {
    /**
     * Decides how target is cast in binderDied: 0, 1, 2 and 3 each have their own case, and every
     * other value falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public DeathRecipientHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Follows the same failure path as kind 0, but for a ServiceConnector whose logger uses
     * infoFormatted; it is called only from binderDied for kind 3.
     */
    private final void handleBinderDeath() {
        ServiceConnector connector = (ServiceConnector) this.target;
        int index = 0;
        connector.logger.infoFormatted("reportBinderDeath");
        // When a death listener is still held, the pending tasks are left untouched and nothing is
        // reset.
        if (connector.deathListenerRef.get() == null) {
            connector.logger.infoFormatted("%s : Binder has died.", connector.serviceName);
            ArrayList tasks = connector.pendingTasks;
            int size = tasks.size();
            while (index < size) {
                PendingServiceTask task = (PendingServiceTask) tasks.get(index);
                index++;
                // Each task gets a fresh exception; a null serviceName makes the message start
                // with "null".
                RemoteException exception = new RemoteException(String.valueOf(connector.serviceName).concat(" : Binder has died."));
                TaskCompletionSource source = task.completionSource;
                if (source != null) {
                    // trySetException leaves an already completed task as it was, so a task that
                    // finished earlier keeps its result.
                    source.trySetException(exception);
                }
            }
            // The list is cleared only after the loop, which keeps the size captured earlier valid
            // for the indexed walk.
            connector.pendingTasks.clear();
            synchronized (connector.lock) {
                // resetConnection runs under the connector's lock, so it cannot interleave with
                // other code that synchronises on the same lock.
                connector.resetConnection();
            }
            return;
        }
        com.facebook.appevents.l.p();
    }

    @Override
    public final void binderDied() {
        int i = this.kind;
        int index = 0;
        Object value = this.target;
        switch (i) {
            case 0: {
                BoundServiceClient client = (BoundServiceClient) value;
                client.logger.log("reportBinderDeath");
                if (client.deathListenerRef.get() == null) {
                    client.logger.log("%s : Binder has died.", client.serviceName);
                    ArrayList tasks = client.pendingTasks;
                    int size = tasks.size();
                    while (index < size) {
                        QueuedServiceTask task = (QueuedServiceTask) tasks.get(index);
                        index++;
                        RemoteException exception = new RemoteException(String.valueOf(client.serviceName).concat(" : Binder has died."));
                        TaskCompletionSource source = task.completionSource;
                        if (source != null) {
                            source.trySetException(exception);
                        }
                    }
                    client.pendingTasks.clear();
                    synchronized (client.lock) {
                        client.resetConnection();
                    }
                    break;
                } else {
                    com.facebook.appevents.l.p();
                    break;
                }
            }
            case 1: {
                RemoteServiceClient client = (RemoteServiceClient) value;
                client.logger.log("reportBinderDeath");
                if (client.deathListenerRef.get() == null) {
                    client.logger.log("%s : Binder has died.", client.serviceName);
                    ArrayList tasks = client.pendingTasks;
                    int size = tasks.size();
                    while (index < size) {
                        TaskRunnable task = (TaskRunnable) tasks.get(index);
                        index++;
                        // These tasks are failed through their own onError instead of through a
                        // completion source.
                        task.onError(new RemoteException(String.valueOf(client.serviceName).concat(" : Binder has died.")));
                    }
                    client.pendingTasks.clear();
                    synchronized (client.lock) {
                        client.resetConnection();
                    }
                    break;
                } else {
                    com.facebook.appevents.l.p();
                    break;
                }
            }
            case 2: {
                ServiceConnectionManagerImpl manager = (ServiceConnectionManagerImpl) value;
                // 4 is Log.INFO, so the message is written only when this tag is loggable at info
                // level.
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(manager.serviceName));
                }
                ArrayList arrayList = manager.pendingCallbacks;
                // The list serves as its own monitor, so clearing it excludes other code
                // synchronised on the same list.
                synchronized (arrayList) {
                    arrayList.clear();
                }
                // Once the callbacks are gone, a ConnectionTask built with 1 for this manager runs
                // through manager.execute.
                manager.execute(new ConnectionTask(manager, 1));
                break;
            }
            case 3:
                handleBinderDeath();
                break;
            // Covers kind 4 and any other value, negatives included.
            default: {
                ServiceBinderClient client = (ServiceBinderClient) value;
                client.logger.log("reportBinderDeath");
                if (client.deathListenerRef.get() == null) {
                    client.logger.log("%s : Binder has died.", client.serviceName);
                    ArrayList tasks = client.pendingTasks;
                    int size = tasks.size();
                    while (index < size) {
                        TaskRunnable2 taskRunnable2 = (TaskRunnable2) tasks.get(index);
                        index++;
                        RemoteException exception = new RemoteException(String.valueOf(client.serviceName).concat(" : Binder has died."));
                        TaskCompletionSource source = taskRunnable2.completionSource;
                        if (source != null) {
                            source.trySetException(exception);
                        }
                    }
                    client.pendingTasks.clear();
                    synchronized (client.lock) {
                        client.resetConnection();
                    }
                    break;
                } else {
                    com.facebook.appevents.l.p();
                    break;
                }
            }
        }
    }
}
