/*
 * Checks that the TalkingData provider starts with an app id and turns item purchases, video views
 * and generic events into the messages its library logs under the TalkingData tag. The log is read
 * only after the main looper has drained, so events posted there have already run.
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

@RunWith(RobolectricTestRunner.class)
public class FirebaseTalkingDataTest {

    @Test
    public void trackersPostTheirEventsToTalkingData() {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        // Init writes two lines: the app id together with a store channel, then a line stating
        // that uncaught exceptions are not reported.
        MSAnalyticsProvider_TalkingData.Init("app-1");
        MSAnalyticsProvider_TalkingData.trackBuyItem("pan", "shop", 2);
        // One call produces two events: play_video with the reason and count, then play_video_3,
        // whose name carries the count.
        MSAnalyticsProvider_TalkingData.trackWatchVideo("life", 3);
        // The unpaired trailing "odd" is dropped, so only step=3 is sent.
        MSAnalyticsProvider_TalkingData.trackEvent("tutorial", new String[] {"step", "3", "odd"});
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingData")) {
            logs.add(item.msg);
        }
        assertEquals(List.of("init app-1 play.google.com", "report uncaught exceptions false",
                "buy_item {count=2, itemName=pan, itemType=shop}", "play_video {reason=life, times=3}",
                "play_video_3", "tutorial {step=3}"), logs);
    }
}
