/*
 * Runs the splash screen that reads main-expansion metadata from the manifest, shows download
 * state and speed, and schedules the game start. onCreate reads main_expansion_version and
 * main_expansion_size. It sets mNeedExapnsion only when both are positive; otherwise it deletes
 * the directory named by i.a(this). onStart and onStop pass the activity to the client stub built
 * in onCreate, which feeds onServiceConnected, onDownloadStateChanged and onDownloadProgress.
 * Start-up steps are messages posted with a delay to mMainHandler, from focus changes, download
 * states and startDownload.
 */
package com.talmedor.game.risingsuperchef2.expansion;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.d.a.e.a.a.c_2;
import c.d.a.e.a.a.d_2;
import c.d.a.e.a.a.g_2;
import c.d.a.e.a.a.i;
import c.d.a.e.a.a.j;
import c.d.a.e.a.a.k;
import c.d.a.e.a.a.l;

import com.talmedor.game.risingsuperchef2.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MSExpDownloadActivity extends Activity implements j{
    private static final int MSG_INIT_GAME = 1;
    private static final int MSG_PREPARE_TO_START = 2;
    private static final int MSG_START_MAIN_ACTIVITY = 3;
    private static final int MSG_WAITING_FOR_PERMISSIONS = 4;
    private static final int MSG_QUIT = 5;
    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 hex digits. It returns null if
     * MD5 is unavailable or the file cannot be opened, and throws RuntimeException if a read
     * fails.
     */
    static String calculateMD5(File file) {
        String exceptionMessage = "Exception while getting digest";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            exceptionMessage = "Exception while getting FileInputStream";
        } catch (NoSuchAlgorithmException e) {
            // exceptionMessage is reassigned only after getInstance succeeds, so this path logs
            // the digest message.
            Log.e("calculateMD5", exceptionMessage, e);
            return null;
        }
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e("calculateMD5", exceptionMessage, e);
            return null;
        }
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ( (read = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the digest non-negative, so the hex string has no minus sign.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // toString(16) drops leading zeros: a digest starting with byte 0x0f gives 31 digits,
            // and padding to width 32 then replacing the space restores the leading '0'.
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                Log.e("calculateMD5", "Exception on closing MD5 input stream", e);
            }
        }
    }

    protected void deleteObbDirectory()
    {
        try
        {
            // Any exception from i.a or the deletion is printed and swallowed, so onCreate carries
            // on.
            String path = i.a(this);
            File dir = new File(path);
            if (dir.exists())
            {
                deleteRecursive(dir);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children before their directory because File.delete does not remove a non-empty
     * directory. A null listFiles result skips the children, and failed deletes are ignored.
     */
    protected void deleteRecursive(File dir)
    {
        if (dir == null) return;
        if (dir.isDirectory()) {
            File[] subDirs = dir.listFiles();
            if (subDirs != null) {
                for (File subDir : subDirs) {
                    deleteRecursive(subDir);
                }
            }
        }
        dir.delete();
    }

    protected void initGame()
    {
        // Posts MSG_PREPARE_TO_START after one second.
        startGame(1);
    }

    protected boolean isUsingExpansion() {
        return mNeedExapnsion;
    }
    @Override
    public void onBackPressed() {
        // Until a download state sets mTerminatable, back does nothing, since super is not called.
        // After that it kills the whole process.
        if(mTerminatable) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stub is created first so that onStart, which follows onCreate, has one to pass the
        // activity to.
        mDownloaderClientStub = d_2.a(this, MSDownloaderService.class);
        setContentView(R.layout.splashview);
        mBackground = (ImageView) findViewById(R.id.splash_bg);
        mLogo = (ImageView) findViewById(R.id.splash_logo);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.downloadIndicator);
        mStatusText = (TextView) findViewById(R.id.dlStatus);
        mStatusText.setText(getString(R.string.state_unknown));
        mSpeedText = (TextView) findViewById(R.id.dlSpeed);
        mSpeedText.setText("");
        mIndicatorLayout.setVisibility(View.INVISIBLE);

        try {
            String packageName = getPackageName();
            ApplicationInfo info = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle mBundle = info.metaData;
            // Bundle.getInt gives 0 for a missing key, so absent metadata means no expansion. For
            // example, size 0 with version 5 fails the check and the directory is deleted.
            mMainExpVer = mBundle.getInt("main_expansion_version");
            mMainExpSize = mBundle.getInt("main_expansion_size");
            mMainExpMd5 = mBundle.getString("main_expansion_md5");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Without the package info there are no expansion values, so the process is ended.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        if(mMainExpSize>0 && mMainExpVer>0)
        {
            mNeedExapnsion = true;
        }
        else
        {
            deleteObbDirectory();
        }

        // Keeps the screen on while this activity is shown, for example during a long download.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onDownloadProgress(c_2 progress) {
        String speed = getString(R.string.kilobytes_per_second, i.a(progress.d));
        String timeRemaining = getString(R.string.time_remaining, i.a(progress.c));
        // Multiplying before dividing keeps integer precision: b 250 and a 1000 give "25%".
        String percent = Long.toString(progress.b * 100 / progress.a) + "%";
        String mProgressFraction = i.a(progress.b, progress.a);
        mSpeedText.setText(speed + ", " + percent + " (" + mProgressFraction + "), " + timeRemaining);
    }
    public void onDownloadStateChanged(int newState) {
        // The status text is rewritten only when the state changes. mState starts at 0.
        if (mState != newState) {
            mState = newState;
            mStatusText.setText(i.a(newState));
        }
        int speedTextVisibility = View.VISIBLE;
        switch (newState) {
            case 5:
                // Runs on every call with state 5, even a repeated one, so each call posts another
                // start message.
                startGame(1);
                break;
            case 4:
                break;
            case 15:
            case 16:
            case 18:
            case 19:
                // Only these states allow back to quit; they also hide the speed line.
                mTerminatable = true;
                speedTextVisibility = View.INVISIBLE;
                break;
            default:
                speedTextVisibility = View.INVISIBLE;
        }
        // Visibility is set only when it differs. Only states 4 and 5 leave the speed line
        // visible.
        if (mSpeedText.getVisibility() != speedTextVisibility) {
            mSpeedText.setVisibility(speedTextVisibility);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onServiceConnected(Messenger m) {
        // mRemoteService must be assigned before onClientUpdated is called on it.
        mRemoteService = g_2.a(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.a());
    }

    @Override
    protected void onStart() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.a(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.b(this);
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        Log.i("onWindowFocusChanged", "hasFocus: " + hasFocus);

        // Losing focus posts nothing, while each regained focus posts a new message.
        if (!hasFocus)
        {
            return;
        }

        // init game here
        if (mRequestingPermissions)
        {
            // The 200 ms delay puts the message on the handler after the focus change has
            // returned.
            mMainHandler.sendEmptyMessageDelayed(MSG_WAITING_FOR_PERMISSIONS, 200);
        }
        else
            mMainHandler.sendEmptyMessageDelayed(MSG_INIT_GAME, 200);
    }

    void startDownload()
    {
        try {
            Intent launchIntent = this.getIntent();
            // The notification intent reopens this activity with the launch intent's action and
            // categories. NEW_TASK with CLEAR_TOP reuses an existing instance instead of stacking
            // a new one.
            Intent intentToLaunchThisActivityFromNotification = new Intent(this, this.getClass());
            intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());

            if (launchIntent.getCategories() != null) {
                for (String category : launchIntent.getCategories()) {
                    intentToLaunchThisActivityFromNotification.addCategory(category);
                }
            }

            // This local i hides the imported class i for the rest of the method. FLAG_IMMUTABLE
            // exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
            int i = Build.VERSION.SDK_INT >= 23?PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE:PendingIntent.FLAG_UPDATE_CURRENT;

            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0,
                    intentToLaunchThisActivityFromNotification,
                    i);

            int startResult = d_2.a(this, pendingIntent, MSDownloaderService.class);
            // A zero result posts the start after 3 seconds. Any other value shows the download
            // indicator and leaves the start to later state changes.
            if (startResult == 0) {
                startGame(3);
            } else {
                mIndicatorLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e("Download resource", "Can not find the package!");
            e.printStackTrace();
        }
    }

    /**
     * The delay is in seconds, converted to milliseconds by a truncating cast: 1.5 gives 1500 ms.
     * Each call posts a separate MSG_PREPARE_TO_START.
     */
    void startGame(float after)
    {
        Message msg = mMainHandler.obtainMessage();
        msg.what = MSG_PREPARE_TO_START;
        mMainHandler.sendMessageDelayed(msg, (long)(after*1000));
    }

    protected ImageView mBackground;
    protected ImageView mLogo;
    protected LinearLayout mIndicatorLayout;
    protected TextView mStatusText;
    protected TextView mSpeedText;
    private k mRemoteService;
    /**
     * Created in onCreate and used by onStart, onStop and onServiceConnected.
     */
    private l mDownloaderClientStub;
    protected int mState;
    protected boolean mNeedExapnsion = false;
    protected int mMainExpVer = 0;
    protected int mMainExpSize = 0;
    protected String mMainExpMd5;
    /**
     * Set only by download states 15, 16, 18 and 19, and it decides whether onBackPressed ends the
     * process.
     */
    protected boolean mTerminatable = false;
    /**
     * When true, a focus gain posts MSG_WAITING_FOR_PERMISSIONS instead of MSG_INIT_GAME.
     */
    protected boolean mRequestingPermissions = false;
    /**
     * Built with this activity, and it receives every message posted by startGame and
     * onWindowFocusChanged.
     */
    private final Handler mMainHandler = new b_2(this);
}
