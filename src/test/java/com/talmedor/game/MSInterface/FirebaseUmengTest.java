/*
 * Runs the Umeng wrapper through start-up, activity lifecycle calls and each game event it offers,
 * then reads the lines logged under UMGameAgent. Only init, the finished level, the payment and
 * the player level appear in that log. The coin gain, the custom event and the lifecycle calls
 * leave no line there.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUmengTest {

    @Test
    public void gameEventsReachUmeng() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // the served Umeng jar: it starts, and takes events and lifecycle calls
        MSAnalyticsUmeng.initAnalytics(activity);
        MSAnalyticsUmeng.onCreate(activity);
        MSAnalyticsUmeng.onResume(activity);
        MSAnalyticsUmeng umeng = new MSAnalyticsUmeng();
        // Level 3 is logged as "level3", and the other three arguments do not appear in the
        // message.
        umeng.finishLevel(3, 100, 80, 1);
        // Coin gains produce no UMGameAgent line, as the expected list shows.
        umeng.gainCoin("quest", 10, 110);
        umeng.logEvent("SignIn", new String[] {"a", "b"});
        // The payment line gives amount, item, count, unit price and the last argument in that
        // order: pay 4.99 for chest x1 at 4.99 from 1.
        umeng.payForItem(4.99, "chest", 1, 4.99, 1);
        // The user level is sent to the agent as the player level, giving setPlayerLevel 12.
        umeng.setUserLevel(12);
        MSAnalyticsUmeng.onPause(activity);

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent")) {
            logs.add(item.msg);
        }
        assertEquals(List.of("init", "finishLevel level3", "pay 4.99 for chest x1 at 4.99 from 1", "setPlayerLevel 12"), logs);
    }
}
