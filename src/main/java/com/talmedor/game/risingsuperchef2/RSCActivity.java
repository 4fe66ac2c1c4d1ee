/*
 * Main game activity built on the Cocos2d-x base. On creation it loads native audio, hands the
 * asset manager to native code, resumes the mobile client identity session, and starts analytics,
 * social, remote config and games services, then forwards later lifecycle callbacks to them. View
 * intents whose URI host is promotion or event are parsed into query parameters and passed to
 * native cache methods, both at launch and on later intents. Activity results go first to the
 * current purchase manager and reach the social controller only when that manager is absent or
 * declines them. It also listens to list scrolling and clears focus when a drag starts.
 */
package com.talmedor.game.risingsuperchef2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.amazonaws.mobile.AWSMobileClient;
import com.applovin.adview.c_2;
import com.talmedor.game.MSInterface.Firebase.MSRemoteConfig;
import com.talmedor.game.MSInterface.GPGSManager;
import com.talmedor.game.MSInterface.IAP.MSIAPManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_DataEye;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_Firebase;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_TalkingData;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.utils.Logger;
import org.fmod.FMOD;

public class RSCActivity extends Cocos2dxActivity implements AbsListView.OnScrollListener {

    static {
        // Runs once when the class loads, so the library is present before onCreate calls
        // FMOD.init; if it cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("fmod");
    }

    protected void fitFullScreen() {
        // Cutout handling applies only on API 28 and above; older devices keep the default layout
        // and get no insets listener.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return;
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            c_2.a(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // The changed params only take effect once written back with setAttributes.
        window.setAttributes(lp);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            window.getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    if (displayCutout != null) {
                        displayCutout.getBoundingRects();
                        Log.d(TAG, "Windows screen changed");

                    }
                    // Insets are returned unchanged, so the listener only logs when a cutout
                    // exists and neither consumes nor alters them.
                    return insets;
                }
            });
        }
    }

    // 本地方法声明
    private native void setAssetManager(android.content.res.AssetManager assetManager);
    /**
     * Implemented natively; processDeepLink always passes non-null strings, filling in defaults
     * for missing parameters.
     */
    private native void cachePromotion(String name, String adId);
    private native void cacheActivity(String activityType, String activityId);

    private static final String TAG = "RSCActivity";
    /**
     * onRequestPermissionsResult acts only on this request code and ignores any other.
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION = 1006;

    @Override
    @SuppressLint("SuspiciousIndentation")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, creation stops right after
        // super.onCreate, skipping native setup, services and deep-link handling.
        if(!isTaskRoot())return;

        // 获取AssetManager对象并传给C++
        android.content.res.AssetManager assetManager = this.getAssets();
        // The asset manager reaches native code first, before audio and service setup below.
        setAssetManager(assetManager);

        fitFullScreen();

        // The client is created only if not yet initialized, and then its stored identity session
        // is resumed.
        AWSMobileClient.initializeMobileClientIfNecessary(getApplicationContext());
        AWSMobileClient.defaultMobileClient().getIdentityManager().resumeSession();

        // 初始化FMOD音频播放对象
        FMOD.init(this);

        initInterfaces();

        // 获取深度链接意图
        Intent intent = getIntent();
        // Only ACTION_VIEW intents carrying a data URI count as deep links; a plain launcher
        // intent skips this.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                // 处理深度链接
                processDeepLink(data);
            }
        }
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return super.onCreateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrored by onPause: analytics and the social controller are resumed and activated here
        // and paused and deactivated there, in the same order.
        MSAnalyticsProvider_DataEye.onResume(this);
        MSSNSControllerFacebook.getInstance().activate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MSAnalyticsProvider_DataEye.onPause(this);
        MSSNSControllerFacebook.getInstance().deactivate();
    }

    @Override
    protected void onDestroy() {
        // Native audio is closed after the base class teardown, pairing with FMOD.init in
        // onCreate.
        super.onDestroy();

        // 关闭FMOD音频播放对象
        FMOD.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The purchase manager can be null; when it returns true the result counts as handled and
        // the social controller never sees it.
        MSIAPManager curInstance = MSIAPManager.getCurInstance();
        if (curInstance != null) {
            if (curInstance.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        MSSNSControllerFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same filter as onCreate, so links that arrive while the activity is already running also
        // reach processDeepLink.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                // 处理深度链接
                processDeepLink(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // An empty grantResults array, as with a cancelled request, falls to the denied
            // branch.
            case REQUEST_NOTIFICATION_PERMISSION:
                // 用户对权限授予或拒绝的回调
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已授予
                    Log.d("Permission", "通知权限已授予");
                } else {
                    // 权限被拒绝
                    Log.d("Permission", "通知权限被拒绝");
                }
                break;
        }
    }

    public static void handleUri(RSCActivity activity, Uri uri) {
        // Runs on the caller's thread, so native calls happen there too.
        activity.processDeepLink(uri);
    }

    public static void postOnUiThread(RSCActivity activity, Runnable task) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it.
        activity.runOnUiThread(task);
    }

    public static void applyTask(View view, Runnable task) {
        // Unlike postOnUiThread, view.post always queues the task on the view's message queue,
        // even from the UI thread.
        view.post(task);
    }

    private void processDeepLink(Uri uri) {
        if (uri != null) {
            // Objects.equals tolerates a null host, which matches neither branch and only reaches
            // the final log.
            String host = uri.getHost();
            // 解析参数，例如: scheme://promotion?name=XXX&adid=YYYY
            if (Objects.equals(host, "promotion")) {
                String name = uri.getQueryParameter("name");
                if (name == null) {
                    name = "unknown";
                }
                String adId = uri.getQueryParameter("adid");
                if (adId == null) {
                    adId = "adid_unknown";
                }
                cachePromotion(name, adId);
            } else if (Objects.equals(host, "event")) {
                // scheme://event?type=xxx&id=xxx
                String activityType = uri.getQueryParameter("type");
                if (activityType == null) {
                    return;
                }
                String activityId = uri.getQueryParameter("id");
                if (activityId == null) {
                    activityId = "";
                }
                Log.d("DEEPLINK","event type:" + activityType +", id:" + activityId);
                cacheActivity(activityType, activityId);
            }
            Uri linkUrl = uri;
            // Every non-null URI reaches this log, including hosts that matched neither branch,
            // except event links that returned early.
            Logger.d("DEEPLINK", "linkUrl:" + linkUrl.toString());
        }
    }

    private void initInterfaces() {
        // Called once from onCreate after audio setup; analytics and the social controller start
        // before remote config and games services.
        MSAnalyticsProvider_Firebase.init(this);
        MSAnalyticsProvider_TalkingData.Init("YOUR_TALKINGDATA_APP_ID");
        MSSNSControllerFacebook.init(this);
        com.google.firebase.crashlytics.a_2.b()
                .f(true);
        MSRemoteConfig.getInstance().Init(this);

        GPGSManager.getInstance().initialize(this);
    }

    /**
     * @return return whether the release  is Debug or Release
     */
    public static boolean isApkInDebug(Context context) {
        boolean bDebug = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Any exception leaves the default false, so callers then treat the build as release.
            bDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return bDebug;
    }

    // Always reports that permissions are not granted
    private boolean checkPermissions() {
        return false;
    }

    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            //regex is slow, so checking char by char.
            if(path.startsWith("cpu")) {
                for(int i=3; i<path.length(); i++) {
                    if(path.charAt(i)<'0' || path.charAt(i)>'9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger drag clears focus; fling and idle states leave focus where it
        // is.
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View localView = getCurrentFocus();
            if (localView != null) {
                localView.clearFocus();
            }
        }
    }

    private void requestNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // 对于Android 13或更高版本
            if (androidx.core.content.a_2.checkSelfPermission(this,
                android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // 请求权限
                androidx.core.app.b_2.f(this,
                new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                REQUEST_NOTIFICATION_PERMISSION);
            }
        }
    }
}
