/*
 * Drives three analytics providers inside a Robolectric activity and checks what each game event
 * becomes, using the messages their tracking libraries write to the Android log. Each test makes
 * its calls, drains the main looper where delivery is posted there, and then compares the log
 * lines under the library's tag, in order, with the expected text.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdEventType;
import unnamed.AnalyticsEventTask;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsProvidersTest {

    /**
     * Keeps only the message text of each entry logged under the tag, in the order written, so
     * that whole sequences can be compared as plain strings.
     */
    private static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void kochavaEventsReachTheTrackerOnTheUiThread() {
        // A started game activity is in place before the provider is created; the idle of the main
        // looper further down runs the work these calls post to the UI thread.
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        MSAnalyticsProvider_Kochava kochava = new MSAnalyticsProvider_Kochava("guid-1");
        // Arguments come as key/value pairs, and the unpaired trailing "odd" is dropped, so the
        // tracker receives only step=3.
        kochava.trackEvent("tutorial", new String[] {"step", "3", "odd"});
        // The empty user id is logged as user_id=guest, while level 12 and score 900 appear as
        // level=12 and score=900 in an event of type 5.
        kochava.trackLevelComplete("", 12, 900);
        kochava.trackPayment("{}", "", "coins", "USD", 0.99f);
        // Draining the main looper runs the deliveries posted to the UI thread, so the log holds
        // all four lines before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = logs("Kochava");
        assertEquals("configured guid-1", logs.get(0));
        assertEquals("tutorial {step=3}", logs.get(1));
        // The event also carries a date entry whose value follows the clock, so that entry and its
        // trailing comma are cut out before comparing.
        assertEquals("type 5 {user_id=guest, level=12, score=900}", logs.get(2).replaceAll("date=\\d+, ", ""));
        // The float 0.99f widened to double prints as 0.9900000095367432, which explains the long
        // expected price.
        assertEquals("type 6 {name=coins, currency=USD, price=0.9900000095367432}", logs.get(3));
    }

    @Test
    public void firebaseProviderLogsEventsWithTheirParameters() {
        MSAnalyticsProvider_Firebase.init(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
        // As with the Kochava provider, the unpaired "odd" is dropped, leaving one pair in the
        // Bundle.
        MSAnalyticsProvider_Firebase.logEvent("level_up", new String[] {"level", "7", "odd"});
        // A task of kind 0 goes to Firebase: the name becomes the event, and "open" is stored
        // under the key value.
        new AnalyticsEventTask("shop", "open", 0).run();
        assertEquals(List.of("level_up Bundle[{level=7}]", "shop Bundle[{value=open}]"), logs("FirebaseAnalytics"));
    }

    @Test
    public void gameAnalyticsProviderSendsAdAndDesignEvents() {
        MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Loaded, "inter");
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.RewardReceived, "video");
        // A name given alone is sent as a design event with no value.
        MSAnalyticsProvider_GameAnalytics.trackEventEmpty("BannerError_ICCE");
        // Kind 1 joins name and value with a colon, giving design shop:open.
        new AnalyticsEventTask("shop", "open", 1).run();
        // Kind 2 reads the value as a number, so "25" is logged as 25.0.
        new AnalyticsEventTask("coins", "25", 2).run();
        // A value that is not a number logs nothing, which is why the expected list has no entry
        // for "many".
        new AnalyticsEventTask("coins", "many", 2).run();
        // Kind 3 also logs name:value, here tutorial:done.
        new AnalyticsEventTask("tutorial", "done", 3).run();
        assertEquals(List.of("ad Loaded Interstitial admob inter", "ad RewardReceived RewardedVideo admob video",
                "design BannerError_ICCE", "design shop:open", "design coins 25.0", "design tutorial:done"),
                logs("GameAnalytics"));
    }
}
