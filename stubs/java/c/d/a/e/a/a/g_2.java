/*
 * Stand-in for the APK-expansion downloader library's DownloaderServiceMarshaller (shrunk name
 * g_2): a(Messenger) = CreateProxy, the client's proxy of the service behind that messenger.
 */
package c.d.a.e.a.a;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class g_2 {
    /** Asks the service to send its state to the messenger in replyTo. */
    public static final int MSG_REQUEST_CLIENT_UPDATE = 1;

    public static k a(final Messenger service) {
        return clientMessenger -> {
            Message msg = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
            msg.replyTo = clientMessenger;
            try {
                service.send(msg);
            } catch (RemoteException e) {
                Log.e("g_2", "download service gone", e);
            }
        };
    }
}
