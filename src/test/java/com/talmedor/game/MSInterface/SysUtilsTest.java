/*
 * Checks the system utility bridge the game calls into: web pages, sharing, store and community
 * links, connectivity, dialogs, vibration, notifications, device details, file and clipboard
 * helpers, and AES string encryption. Each test sets up a fresh activity and utils object and
 * clears the native call log. Results are read from Robolectric shadows or from NativeCalls, and
 * the main looper is drained whenever a call posts its work to the UI thread.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SysUtilsTest {
    private Cocos2dxActivity act;
    private MSSysUtils utils;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        utils = new MSSysUtils();
        NativeCalls.clear();
    }

    /**
     * Drains the main looper first, because the utils start activities from posted work, and
     * returns null when nothing was started.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void openWebViewShowsThePageUnderEitherKey() {
        utils.openWebView("https://example.com/news");
        shadowOf(Looper.getMainLooper()).idle();
        // The web view is started for a result and opens MSWebViewActivity with the address in an
        // extra.
        Intent it = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MSWebViewActivity.class.getName(), it.getComponent().getClassName());
        // ErrorTask (kind 20) passes the address under "url"
        Intent other = new Intent(act, MSWebViewActivity.class).putExtra("url", "https://example.com/help");
        // Both intents are opened, so the activity must load the address whichever extra key
        // carries it.
        for (Intent open : new Intent[] {it, other}) {
            MSWebViewActivity page = Robolectric.buildActivity(MSWebViewActivity.class, open).setup().get();
            // The WebView is the first child of the content view, and its last loaded address is
            // the one passed in.
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(open == it ? "https://example.com/news" : "https://example.com/help",
                    shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void postImageSharesTheFileThroughTheFileProvider() throws Exception {
        File shot = new File(act.getFilesDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        // Expects a chooser wrapping an ACTION_SEND whose stream is a content URI from the app's
        // FileProvider.
        utils.postImage(shot.getPath());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.talmedor.game.risingsuperchef2.fileprovider", uri.getAuthority());
        assertEquals("shot.png", uri.getLastPathSegment());
        // Reading the shared URI back through the content resolver returns the file's bytes, so
        // the provider serves the file itself.
        assertArrayEquals(new byte[] {1, 2, 3}, act.getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void storeAndCommunityOpenTheirPages() {
        utils.openAppInStore("com.example.game");
        // A package id opens the store page through a market: details URI.
        assertEquals("market://details?id=com.example.game", nextStarted().getDataString());
        utils.openAppInStore("");
        // An empty package id starts nothing.
        assertNull(nextStarted());

        utils.openCommunity();
        // Without the com.facebook.katana package installed, the community page opens as a web
        // address.
        assertEquals("https://www.facebook.com/samplegamepage/", nextStarted().getDataString());
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        fb.versionCode = 3002850;
        shadowOf(act.getPackageManager()).installPackage(fb);
        utils.openCommunity();
        // Once that package is installed, the same page is opened through its fb: facewebmodal
        // URI.
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/samplegamepage/", nextStarted().getDataString());
    }

    @Test
    public void internetCheckTellsWifiFromCellular() {
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // An active network without transports counts as no connection, returning 0.
        assertEquals(0, utils.checkInternetConnection());
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Cellular alone gives 1.
        assertEquals(1, utils.checkInternetConnection());
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // With Wi-Fi present, even alongside cellular, the result is 2.
        assertEquals(2, utils.checkInternetConnection());
        shadowOf(cm).setActiveNetworkInfo(null);
        // Without active network info, the result falls back to 0.
        assertEquals(0, utils.checkInternetConnection());
    }

    private AlertDialog alert(String negative) {
        // Shows a dialog with a title, message, a positive text and the given negative text, then
        // drains the looper so it is created.
        utils.showAlert("Quit", "Leave the kitchen?", "Yes", negative);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void alertButtonsReachTheEngine() throws Exception {
        AlertDialog dialog = alert("No");
        assertEquals("Leave the kitchen?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks reach the engine through the GL thread, so the test waits for it before reading
        // the calls.
        Cocos2dxHelper.waitForGLThread();
        alert("No").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cocos2dxHelper.waitForGLThread();
        // The positive button sends true and the negative button sends false.
        assertEquals("[true, false]", Arrays.toString(NativeCalls.calls("MSSysUtils.onAlertClick").stream()
                .map(c -> c.args[0]).toArray()));
        // without a negative text the dialog has one button
        assertEquals(View.GONE, alert(null).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void vibrateFallsBackToTheVibrator() {
        Vibrator vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        utils.vibrate(3);
        // The unit is 100 ms, so a strength of 3 vibrates for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        // supportVibrate follows amplitude control, false until the shadow reports it.
        assertFalse(utils.supportVibrate());
        shadowOf(vibrator).setHasAmplitudeControl(true);
        assertTrue(utils.supportVibrate());
    }

    @Test
    public void scheduledNotificationIsPostedAndCancelled() {
        utils.scheduleNotification("Your pie is ready", "pie", 60);
        AlarmManager am = (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        // The alarm is set for wall-clock time, 60 seconds ahead (60000 ms), with five seconds of
        // slack for the time the test takes.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(System.currentTimeMillis() + 60000, alarm.triggerAtTime, 5000);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        MSNotificationService service = Robolectric.buildService(MSNotificationService.class).create().get();
        // The saved alarm intent is handed straight to the service, which posts what the alarm
        // would show.
        service.onHandleIntent(fired);

        NotificationManager nm = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the hash of the key "pie", so the same key can cancel it later.
        Notification shown = shadowOf(nm).getNotification("pie".hashCode());
        // The notification uses a channel named Chef, which the service creates if it is missing.
        assertEquals("Chef", shown.getChannelId());
        assertEquals("Chef", nm.getNotificationChannel("Chef").getName());
        assertEquals("Chef", shadowOf(shown).getContentTitle());
        assertEquals("Your pie is ready", shadowOf(shown).getContentText());
        // Tapping the notification opens the activity class named in the alarm intent.
        assertEquals(Cocos2dxActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        utils.cancelNotification("pie");
        // Cancelling by key removes both the pending alarm and the notification already shown.
        assertNull(shadowOf(am).peekNextScheduledAlarm());
        assertEquals(0, shadowOf(nm).size());
        // an unknown activity class posts nothing
        service.onHandleIntent(fired.putExtra("className", "no.such.Activity"));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void deviceInfo() {
        TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("tw");
        // The SIM country is used first and comes back upper-cased: "tw" gives TW.
        assertEquals("TW", utils.getLocaleCountryCode());
        shadowOf(tm).setSimCountryIso("");
        Locale.setDefault(Locale.FRANCE);
        // With an empty SIM country, the default locale's country is used instead.
        assertEquals("FR", utils.getLocaleCountryCode());
        // The app's own version string maps to 101102, while a two-part version such as "10.11"
        // gives 0.
        assertEquals(101102, utils.getVersionCode(utils.getVersion()));
        assertEquals(0, utils.getVersionCode("10.11"));
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        // The manufacturer is put before the model...
        assertEquals("Acme X1", utils.getDeviceModel());
        ShadowBuild.setModel("acme X2");
        // ...unless the model already starts with it, ignoring case, as "acme X2" does.
        assertEquals("acme X2", utils.getDeviceModel());
        // A UUID in standard text form is 36 characters long.
        assertEquals(36, utils.generateRandomUUID().length());
        Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", utils.getDeviceId());
        Settings.Secure.putString(act.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        // The first id read is kept, so a later change in settings does not alter the result.
        assertEquals("a1b2", utils.getDeviceId());
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 4L << 30;
        shadowOf((ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        // 4L << 30 bytes is 4 GiB, and 4 × 1024 gives 4096 MB.
        assertEquals(4096, utils.getTotalMemoryMB());
        assertFalse(utils.isInstantApp());
    }

    @Test
    public void advertisingIdIsUnknownWithoutPlayServices() throws Exception {
        // Called off the main thread and limited to 20 seconds; without Play Services it returns a
        // fixed marker.
        String aaid = CompletableFuture.supplyAsync(utils::getAAID).get(20, TimeUnit.SECONDS);
        assertEquals("unknown_gpsnae", aaid);
        // Nothing is cached under AAID when the lookup fails.
        assertEquals("", act.getSharedPreferences("AccountsInfo", 0).getString("AAID", ""));
    }

    @Test
    public void hantIsTraditionalChineseOnly() {
        Locale.setDefault(Locale.TAIWAN);
        // Chinese with TW or HK as the country counts as traditional.
        assertTrue(utils.isHant());
        Locale.setDefault(new Locale("zh", "HK"));
        assertTrue(utils.isHant());
        Locale.setDefault(Locale.CHINA);
        // Simplified Chinese (CN) does not count, and neither does a non-Chinese language in HK.
        assertFalse(utils.isHant());
        Locale.setDefault(new Locale("en", "HK"));
        assertFalse(utils.isHant());
    }

    @Test
    public void installedAppCheck() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        shadowOf(act.getPackageManager()).installPackage(info);
        assertTrue(utils.isInstalledApp("com.example.other"));
        assertFalse(utils.isInstalledApp("com.example.missing"));
        // An empty package name is reported as not installed.
        assertFalse(utils.isInstalledApp(""));
    }

    @Test
    public void noCutoutGivesZeroInsets() {
        // With no display cutout, all four insets are 0 and the screen is not treated as notched.
        assertEquals(Arrays.asList(0, 0, 0, 0), utils.getSafeInsets());
        assertFalse(utils.isNotchScreen());
    }

    @Test
    public void fileDescriptorsAreCountedAndListed() {
        // The shadow pid is set to this JVM's own pid, so the count refers to a process that
        // exists.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        assertTrue(utils.getFdCount() > 0);
        utils.listFd();
        // listFd begins its output with a fileCount line under the MSSysUtils tag.
        assertTrue(ShadowLog.getLogsForTag("MSSysUtils").get(0).msg.startsWith("fileCount:"));
    }

    @Test
    public void fileOperations() throws Exception {
        File root = new File(act.getFilesDir(), "save");
        String a = root + "/a.dat";
        String b = root + "/sub/b.dat";
        assertTrue(utils.createDirectory(root.getPath()));
        Files.write(new File(a).toPath(), new byte[] {4, 2});
        // Copying creates the missing sub directory of the target.
        assertTrue(utils.copyFile(a, b));
        assertArrayEquals(new byte[] {4, 2}, Files.readAllBytes(new File(b).toPath()));
        // Moving leaves no file at the old path.
        assertTrue(utils.moveFile(b, root + "/c.dat"));
        assertFalse(utils.isFileExist(b));
        assertTrue(utils.isFileExist(root + "/c.dat"));
        // Copying a missing source returns false.
        assertFalse(utils.copyFile(root + "/missing", b));
        assertTrue(utils.removeFile(a));
        // Removing a file that is already gone still returns true.
        assertTrue(utils.removeFile(a));
        utils.clearDirectory(root.getPath());
        // clearDirectory removes the directory itself, not only its contents.
        assertFalse(root.exists());
    }

    @Test
    public void clipboardIsReadAndCleared() {
        ClipboardManager cb = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(ClipData.newPlainText("code", "GIFT-42"));
        assertEquals("GIFT-42", utils.getClipboardString());
        utils.clearClipboard();
        // The clear is posted to the main looper, so the clipboard is empty only after the looper
        // drains.
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, reading the clipboard returns null, not an empty string.
        assertNull(utils.getClipboardString());
    }

    @Test
    public void aesRoundTripAndWrongKey() {
        String secret = utils.encryptAesCbcString("coins=500", "0123456789abcdef");
        // Encrypting the same text twice gives different output, so each call starts from a fresh
        // IV.
        assertNotEquals(secret, utils.encryptAesCbcString("coins=500", "0123456789abcdef"));
        assertEquals("coins=500", utils.decryptAesCbcString(secret, "0123456789abcdef"));
        // Decrypting with a different 16-character key does not return the original text.
        assertNotEquals("coins=500", utils.decryptAesCbcString(secret, "fedcba9876543210"));
        // A key that is too short makes decryption return "", and an 8-character key does the same
        // for encryption.
        assertEquals("", utils.decryptAesCbcString(secret, "short"));
        assertEquals("", utils.encryptAesCbcString("coins=500", "12345678"));
        // Input that cannot be decrypted returns "".
        assertEquals("", utils.decryptAesCbcString("AAAA", "0123456789abcdef"));
    }

    @Test
    public void showAchievementsStartsNothing() {
        utils.showAchievements();
        // These utils do not start an achievements screen.
        assertNull(nextStarted());
    }
}
