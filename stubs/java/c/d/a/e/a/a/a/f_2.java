/*
 * Stand-in for the APK-expansion downloader library's DownloaderService (shrunk name f_2). A
 * start with the client's pending intent runs the licence check against the licence server's
 * stand-in, which refuses: the state goes from fetching URL (2) to failed unlicensed (15). Bound
 * clients (through the client stub) are told each state.
 */
package c.d.a.e.a.a.a;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import c.d.a.e.a.a.d_2;
import c.d.a.e.a.a.g_2;

import com.android.vending.licensing.LicenseServer;

public abstract class f_2 extends Service {
    private static final String TAG = "DownloaderService";
    private static final int STATE_FETCHING_URL = 2;
    private static final int STATE_FAILED_UNLICENSED = 15;
    private static final int STATE_FAILED_FETCHING_URL = 16;

    private int mState;
    private Messenger mClient;
    private final Messenger mServiceMessenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == g_2.MSG_REQUEST_CLIENT_UPDATE) {
            mClient = msg.replyTo;
            if (mState != 0) {
                sendState();
            }
        }
        return true;
    }));

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceMessenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getParcelableExtra(d_2.EXTRA_PENDING_INTENT) == null) {
            Log.e(TAG, "Downloader started without the client's pending intent");
        } else {
            setState(STATE_FETCHING_URL);
            // No file server stands in: a granted licence could fetch no URL either.
            boolean licensed = LicenseServer.allowsAccess(getPackageName(), getPublicKey());
            setState(licensed ? STATE_FAILED_FETCHING_URL : STATE_FAILED_UNLICENSED);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void setState(int state) {
        mState = state;
        if (mClient != null) {
            sendState();
        }
    }

    private void sendState() {
        try {
            mClient.send(Message.obtain(null, d_2.MSG_ONDOWNLOADSTATE_CHANGED, mState, 0));
        } catch (RemoteException e) {
            mClient = null;
        }
    }
}
