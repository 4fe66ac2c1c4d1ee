/*
 * Sends game analytics to the Umeng SDK. The static methods take the Activity or Context from the
 * host and handle setup and lifecycle: initAnalytics configures the SDK, and onCreate, onPause and
 * onResume forward lifecycle events. The instance methods report economy, item and level activity,
 * either through UMGameAgent's built-in game calls or as custom MobclickAgent events with
 * attribute maps, using the activity captured at construction. Level results are reported twice:
 * once as a UMGameAgent level call named "level" plus the number, and once as a custom event
 * carrying score details through logEventObject.
 */
package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.content.Context;

import com.talmedor.game.risingsuperchef2.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAnalyticsUmeng {
    /**
     * Current Cocos2dx activity, passed as the context for every MobclickAgent event call made by
     * this instance.
     */
    private Cocos2dxActivity mAct;

    public MSAnalyticsUmeng() {
        // Captured once, so an instance must be built after the Cocos2dx activity exists; the cast
        // throws ClassCastException if the global context is not a Cocos2dxActivity.
        mAct = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    }

    public static void initAnalytics(Context context) {
        // The app key and channel come from string resources, and the device type is fixed to
        // phone; the last argument is passed as null.
        UMConfigure.init(context,
                context.getString(R.string.umeng_app_key),
                context.getString(R.string.umeng_channel),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        // AUTO lets the SDK collect activity page views itself, so no manual page start or end
        // calls appear here.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onCreate(Activity activity) {
        UMGameAgent.init(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void bonus(String item, int counts, double coinCost, int source) {
        UMGameAgent.bonus(item, counts, coinCost, source);
    }

    public void buy(String item, int counts, double priceEach) {
        UMGameAgent.buy(item, counts, priceEach);
    }

    public void failLevel(int level, int score, int bonus, String target) {
        // Level 3 becomes "level3"; startLevel and finishLevel build the name the same way, so the
        // start and end of a level share one name.
        String strLevel = "level" + level;
        UMGameAgent.failLevel(strLevel);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("level", level);
        params.put("score", score);
        // The "require" attribute holds the bonus argument.
        params.put("require", bonus);
        params.put("reason", target);
        logEventObject("LevelFailed", params);
    }

    public void finishLevel(int level, int score, int bonus, int isNew) {
        String strLevel = "level" + level;
        UMGameAgent.finishLevel(strLevel);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("level", level);
        params.put("score", score);
        params.put("require", bonus);
        // Any positive isNew gives "YES"; zero or a negative value gives "NO".
        params.put("isNew", isNew > 0 ? "YES" : "NO");
        logEventObject("LevelComplete", params);
    }

    public void gainCash(String method, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gain_method", method);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        // Attributes are sent as strings, and howMuch is also passed as the event's numeric value,
        // so the amount can be summed apart from the attributes.
        MobclickAgent.onEventValue(mAct, "GainCash", params, howMuch);
    }

    public void gainCoin(String method, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gain_method", method);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "GainCoin", params, howMuch);
    }

    public void gainItem(String item, String method, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("item", item);
        params.put("method", method);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "GainItem", params, howMuch);
    }

    public void gainMedal(String method, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gain_method", method);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "GainMedal", params, howMuch);
    }

    public void logEvent(String eventId, String[] args) {
        Map<String, String> params = null;
        int count = 0;
        // args is read as key and value pairs: ["a","1","b"] gives count 1 and only a→1, so an odd
        // trailing element is dropped. A null array or one with fewer than two elements leaves
        // params null.
        if (args != null && (count = args.length / 2) > 0) {
            params = new HashMap<String, String>(count);
            for (int i = 0; i < count; i++) {
                // A repeated key keeps the value from its later pair.
                params.put(args[2 * i], args[2 * i + 1]);
            }
        }
        // Without attributes the plain onEvent overload is used rather than sending an empty map.
        if (params == null) {
            MobclickAgent.onEvent(mAct, eventId);
        } else {
            MobclickAgent.onEvent(mAct, eventId, params);
        }
    }

    public void logEventObject(String eventId, HashMap<String, Object> params) {
        // A null map falls back to the attribute-free event; a non-null map keeps its Integer
        // values as objects rather than strings.
        if (params == null) {
            MobclickAgent.onEvent(mAct, eventId);
        } else {
            MobclickAgent.onEventObject(mAct, eventId, params);
        }
    }

    public void payForItem(double coinCost, String item, int counts, double priceEach, int source) {
        // Records a purchase through Umeng's game pay call, with the coin amount and per-item
        // price passed as doubles.
        UMGameAgent.pay(coinCost, item, counts, priceEach, source);
    }

    public void setUserLevel(int userLevel) {
        UMGameAgent.setPlayerLevel(userLevel);
    }

    public void spendCash(String target, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("usage", target);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "SpendCash", params, howMuch);
    }

    public void spendCoin(String target, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("usage", target);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "SpendCoin", params, howMuch);
    }

    public void spendMedal(String target, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("usage", target);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        MobclickAgent.onEventValue(mAct, "SpendMedal", params, howMuch);
    }

    public void startLevel(int level) {
        String strLevel = "level" + level;
        // Only the level name is sent here; the score details are added by finishLevel or
        // failLevel.
        UMGameAgent.startLevel(strLevel);
    }

    public void trackContinuousPass(int totalCount, int coins) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The "index" attribute holds totalCount, and "bonus" holds the coin amount.
        params.put("index", totalCount);
        params.put("bonus", coins);
        logEventObject("ContinuousPass_Bonus", params);
    }

    public void trackDeliciousMemories(int passLevel, int coins) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("passLevel", passLevel);
        params.put("bonus", coins);
        logEventObject("DelMem_Bonus", params);
    }

    public void trackLogin(String userId) {
        // Signs the profile in under userId first, then logs a SignIn event with no attributes
        // through the null branch of logEvent.
        MobclickAgent.onProfileSignIn(userId);
        logEvent("SignIn", null);
    }

    public void trackMapMission(int mapId, int totalCount, int coins) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mapId", mapId);
        params.put("index", totalCount);
        params.put("bonus", coins);
        logEventObject("MapMission_bonus", params);
    }

    public void use(String item, int counts, double priceEach) {
        // Goes to UMGameAgent's item-use call with a price, while useItem below records a custom
        // event with amounts instead.
        UMGameAgent.use(item, counts, priceEach);
    }

    public void useItem(String item, int howMuch, int currentAmount) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("item", item);
        params.put("amount", Integer.toString(howMuch));
        params.put("remain", Integer.toString(currentAmount));
        // Same shape as the gain and spend events: string attributes plus howMuch as the event
        // value.
        MobclickAgent.onEventValue(mAct, "UseItem", params, howMuch);
    }
}
