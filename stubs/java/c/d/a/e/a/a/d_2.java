/*
 * Stand-in for the APK-expansion downloader library's DownloaderClientMarshaller (shrunk name
 * d_2): a(client, service) = CreateStub, the client stub that binds to the download service and
 * hands its state messages to the client; a(ctx, PendingIntent|Intent, service) =
 * startDownloadServiceIfRequired.
 */
package c.d.a.e.a.a;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

public class d_2 {
    /** The service's new state, in arg1. */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
    /** The intent that brings the client back, from the notification or the alarm. */
    public static final String EXTRA_PENDING_INTENT = "EPI";
    public static final int LVL_CHECK_REQUIRED = 1;

    public static l a(final j client, final Class<?> serviceClass) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) {
                client.onDownloadStateChanged(msg.arg1);
            }
            return true;
        }));
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                client.onServiceConnected(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        return new l() {
            @Override
            public Messenger a() {
                return messenger;
            }

            @Override
            public void a(Context context) {
                // No BIND_AUTO_CREATE: the link is made once the service has been started.
                context.bindService(new Intent(context, serviceClass), connection, 0);
            }

            @Override
            public void b(Context context) {
                context.unbindService(connection);
            }
        };
    }

    /**
     * Starts the service, which begins with the licence check. No download is ever granted (the
     * licence server refuses), so the files are never recorded as delivered and a download is
     * always due.
     */
    public static int a(Context context, PendingIntent notificationIntent, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        Intent service = new Intent(context, serviceClass);
        service.putExtra(EXTRA_PENDING_INTENT, notificationIntent);
        context.startService(service);
        return LVL_CHECK_REQUIRED;
    }

    public static int a(Context context, Intent intent, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        return a(context, (PendingIntent) intent.getParcelableExtra(EXTRA_PENDING_INTENT), serviceClass);
    }
}
