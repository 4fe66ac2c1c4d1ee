/*
 * Drives RSCActivity under Robolectric and reads the calls the Java side makes into the engine
 * back from NativeCalls. Each test builds the activity either from a view intent or through the
 * expansion launcher. It idles the main looper and the GL thread until the expected engine call
 * shows up, then checks engine arguments, log lines under given tags and service state. setUp
 * points AWS at the local server and clears recorded calls, so no test sees another test's calls.
 */
package com.talmedor.game.risingsuperchef2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import com.amazonaws.mobile.AwsTestSupport;
import com.amazonaws.mobile.AWSMobileClient;
import com.facebook.appevents.AppEventsLogger;
import com.talmedor.game.MSInterface.IAP.MSIAPManager;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;
import com.talmedor.game.risingsuperchef2.expansion.MSDownloaderService;
import com.talmedor.game.risingsuperchef2.expansion.MSExpDownloadActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.fmod.FMOD;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import c.d.a.e.a.a.i;

/** The game as the launcher starts it, on the engine stand-in and the local AWS server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AwsTestSupport.localServer();
        NativeCalls.clear();
    }

    /**
     * setup() takes the activity through create, start and resume with the link as its intent
     * data, so the link is handled at launch.
     */
    private static ActivityController<RSCActivity> game(String link) {
        return Robolectric.buildActivity(RSCActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    /**
     * Matches by prefix, so a log line with extra text after the expected words still counts.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(message));
    }

    /**
     * Polls at most 100 rounds, stopping early once a call with that name is recorded. Each round
     * idles the main looper, waits for the GL thread, then sleeps 0 ms for the first 10 rounds and
     * 20 ms after that, about 1.8 s of sleep in all. The arguments returned come from
     * NativeCalls.await.
     */
    private static Object[] engine(String name) throws Exception {
        for (int i = 0; i < 100 && NativeCalls.calls(name).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
            Thread.sleep(i < 10 ? 0 : 20);
        }
        return NativeCalls.await(name, 1).args;
    }

    /** The start: the launcher finds the expansion file and starts the game, which sets every service up. */
    @Test
    public void theGameStartsFromTheLauncher() throws Exception {
        // A 1024-byte file of zero bytes under this name is one the launcher accepts, so it goes
        // straight to the game instead of starting a download.
        File obb = new File(i.a(RuntimeEnvironment.getApplication()), "main.1." + RuntimeEnvironment.getApplication().getPackageName() + ".obb");
        obb.getParentFile().mkdirs();
        Files.write(obb.toPath(), new byte[1024]);
        // Binding to MSDownloaderService returns the binder of a service built here, so the
        // launcher's bind reaches a running service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MSDownloaderService.class),
                Robolectric.buildService(MSDownloaderService.class).create().get().onBind(null));
        MSExpDownloadActivity launcher = Robolectric.buildActivity(MSExpDownloadActivity.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The game is started from the very intent the launcher sent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        RSCActivity activity = Robolectric.buildActivity(RSCActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNotNull(engine("RSCActivity.setAssetManager")[0]);
        assertNotNull(AWSMobileClient.defaultMobileClient().getIdentityManager().getCurrentIdentityProvider());
        assertTrue(FMOD.checkInit());
        assertTrue(logged("MSFirebase", "Firebase"));
        assertTrue(logged("TalkingData", "init"));
        assertNotNull(MSSNSControllerFacebook.getInstance());
        assertTrue(logged("FirebaseCrashlytics", "collection enabled"));
        assertTrue(logged("FirebaseRemoteConfig", "Fetch"));
        assertTrue(logged("GPGSManager", "GPGS Manager initialized"));
        // The keep-screen-on flag must be set on the game window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void deepLinksReachTheEngine() throws Exception {
        RSCActivity activity = game("rsc2://promotion").get();
        // A link with no query parameters gives the engine the defaults unknown and adid_unknown.
        assertArrayEquals(new Object[] {"unknown", "adid_unknown"}, engine("RSCActivity.cachePromotion"));

        // Cleared so engine() waits for the call caused by the next intent instead of returning
        // the earlier one at once.
        NativeCalls.clear();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("rsc2://promotion?name=X&adid=Y")));
        assertArrayEquals(new Object[] {"X", "Y"}, engine("RSCActivity.cachePromotion"));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("rsc2://event?id=I")));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("rsc2://event?type=T&id=I")));
        assertArrayEquals(new Object[] {"T", "I"}, engine("RSCActivity.cacheActivity"));
        // the link without a type was dropped
        assertEquals(1, NativeCalls.calls("RSCActivity.cacheActivity").size());
    }

    @Test
    public void lifecycleAndResultsAreRouted() throws Exception {
        ActivityController<RSCActivity> game = game("rsc2://event?type=T");
        RSCActivity activity = game.get();
        // Pausing and resuming the game switches the Facebook events logger off and on.
        assertTrue(AppEventsLogger.isActive());
        game.pause();
        assertFalse(AppEventsLogger.isActive());
        game.resume();
        assertTrue(AppEventsLogger.isActive());

        // the purchase manager does not claim the result, so the Facebook login gets it
        new MSIAPManager(new String[] {"coins"}, new String[0], new String[0], "key");
        // login starts an activity for result, and cancelling it must reach the engine as
        // onLogin(false).
        MSSNSControllerFacebook.getInstance().login();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertArrayEquals(new Object[] {false}, engine("MSSNSControllerFacebook.onLogin"));

        // Destroying the activity must shut FMOD down.
        game.pause().stop().destroy();
        assertFalse(FMOD.checkInit());
    }

    @Test
    public void theNotificationPermissionAnswerIsHandled() {
        RSCActivity activity = game("rsc2://event?type=T").get();
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        // Answers come back under request code 1006, and a grant and a denial each log their own
        // line under the Permission tag.
        activity.onRequestPermissionsResult(1006, permission, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("Permission", "通知权限已授予"));
        activity.onRequestPermissionsResult(1006, permission, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(logged("Permission", "通知权限被拒绝"));
    }
}
