/*
 * Forwards game analytics events to the TalkingData SDK. Init stores the running Cocos2dx activity
 * in a static field and posts a DispatchRunnable2 onto that activity's UI thread. The track
 * methods build a string-keyed attribute map under a fixed event name and pass it to PostEvent or
 * PostSimpleEvent. Those helpers wrap the event in a runnable and post it to the same UI thread.
 * sendEvent, sendSimpleEvent and initSdk call the SDK directly with the stored activity. Any track
 * call made before Init is dropped, because both posting helpers check the activity for null
 * first.
 */
package com.talmedor.game.MSInterface;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.DispatchRunnable2;
import unnamed.DispatchRunnable3;

public class MSAnalyticsProvider_TalkingData {

    /**
     * Every method uses this as the SDK context and UI-thread target; only Init sets it, and it
     * stays null until then.
     */
    private static Cocos2dxActivity mAct = null;

    /**
     * Must run before any tracking call. The cast fails with a ClassCastException if the current
     * Cocos2dx context is not a Cocos2dxActivity.
     */
    public static void Init(final String AppId) {
        MSAnalyticsProvider_TalkingData.mAct = (Cocos2dxActivity) Cocos2dxActivity
                .getContext();
        MSAnalyticsProvider_TalkingData.mAct
                .runOnUiThread(new DispatchRunnable2(AppId, 11));

    }

    /**
     * Posts the event with its map to the UI thread; if Init has not run yet, the event is
     * silently discarded.
     */
    private static void PostEvent(String event, Map<String, Object> keyvalue_map) {
        if ( MSAnalyticsProvider_TalkingData.mAct != null ) {

            MSAnalyticsProvider_TalkingData.mAct
                    .runOnUiThread(new DispatchRunnable3(5, event, keyvalue_map));
        }
    }

    /**
     * Applies the same null guard as PostEvent, for events that carry no attributes.
     */
    private static void PostSimpleEvent(String event) {
        if ( MSAnalyticsProvider_TalkingData.mAct != null ) {

            MSAnalyticsProvider_TalkingData.mAct
                    .runOnUiThread(new DispatchRunnable2(event, 10));
        }
    }

    /**
     * Calls the SDK on the caller's own thread with a null attribute map, without the null check
     * the posting helpers make.
     */
    public static void sendSimpleEvent(String event) {
        TalkingDataSDK.onEvent(MSAnalyticsProvider_TalkingData.mAct, event, null);
    }

    /**
     * Registers the app id under the channel play.google.com, the same channel trackRateApp
     * reports. It also turns off the SDK's own reporting of uncaught exceptions.
     */
    public static void initSdk(final String AppId) {
        TalkingDataSDK.initSDK(MSAnalyticsProvider_TalkingData.mAct, AppId,
                "play.google.com", "");
        TalkingDataSDK.setReportUncaughtExceptions(false);
    }

    /**
     * The raw Map parameter lets keys and values of any type reach the SDK without type checks.
     */
    public static void sendEvent(final String event, final Map keyvalue_map) {
        TalkingDataSDK
                .onEvent(MSAnalyticsProvider_TalkingData.mAct, event, keyvalue_map);
    }

    public static void trackBuyClothes(int clothesId) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("clothesId", clothesId);
        PostEvent("buy_clothes", keyValue_map);
    }


    public static void trackBuyItem(String item, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("itemName", item);
        keyValue_map.put("itemType", source);
        keyValue_map.put("count", count);
        PostEvent("buy_item", keyValue_map);
    }

    public static void trackClaimDailyRewards(String day) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("day", day);
        PostEvent("ClaimDailyRewards", keyValue_map);
    }

    /**
     * The order id is recorded under the key itemId, not under a key of its own name.
     */
    public static void trackCompletePurchase(String map_type, String order_id) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", map_type);
        keyValue_map.put("itemId", order_id);
        PostEvent("payment", keyValue_map);
    }

    /**
     * Sends two events. ContinueGame carries the map type and is shared with
     * trackContinueWithVideo, while ContinueGame_Cash has no attributes and marks which continue
     * path was taken.
     */
    public static void trackContinueWithCash(String mapType, int level) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", mapType);
        PostEvent("ContinueGame", keyValue_map);
        PostSimpleEvent("ContinueGame_Cash");
    }

    public static void trackContinueWithVideo(String mapType, int level) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", mapType);
        PostEvent("ContinueGame", keyValue_map);
        PostSimpleEvent("ContinueGame_Video");
    }

    /**
     * Reads keyValue as alternating keys and values. A repeated key overwrites the earlier value,
     * and a null or empty array still posts the event with an empty map.
     */
    public static void trackEvent(String event, String keyValue[]) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        if ( keyValue != null && keyValue.length > 0 ) {
            // Integer division drops an unpaired trailing element: {"a","1","b","2","c"} gives
            // length 2 and the map {a=1, b=2}, and "c" is ignored.
            int length = keyValue.length / 2;
            if ( length > 0 ) {
                for ( int ii = 0; ii < length; ++ii ) {
                    keyValue_map.put(keyValue[2 * ii], keyValue[2 * ii + 1]);
                }
            }
        }

        PostEvent(event, keyValue_map);

    }

    /**
     * The gain and spend currency trackers that follow share this shape: item_type and item_id,
     * under one event name per currency.
     */
    public static void trackGainCash(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("GainCash", keyValue_map);
    }

    public static void trackGainClothingVoucher(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("GainClothingVoucher", keyValue_map);
    }

    public static void trackGainCoin(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("GainCoin", keyValue_map);
    }

    public static void trackGainItem(String item, String source, String desc, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("itemName", item);
        keyValue_map.put("itemType", source);
        keyValue_map.put("method", desc);
        keyValue_map.put("count", count);
        PostEvent("gain_item", keyValue_map);
    }

    public static void trackGainPetVoucher(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("GainPetVoucher", keyValue_map);
    }

    public static void trackGiftAsk(String source) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("gift", source);
        PostEvent("gift_ask", keyValue_map);
    }

    public static void trackGiftReceived(String source, int value) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("gift", source);
        keyValue_map.put("count", value);
        PostEvent("gift_received", keyValue_map);
    }


    public static void trackGiftSent(String source, int value) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("gift", source);
        keyValue_map.put("count", value);
        PostEvent("gift_sent", keyValue_map);
    }

    public static void trackIncreaseLife(String method, int value) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("method", method);
        keyValue_map.put("count", value);
        PostEvent("increase_life", keyValue_map);
    }

    public static void trackLevelComplete(String mapType, int level) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", mapType);
        PostEvent("level_complete", keyValue_map);
    }

    public static void trackLevelFailed(String mapType, int level) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", mapType);
        PostEvent("level_failed", keyValue_map);
    }

    public static void trackLevelStart(String mapType, int level) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("mapType", mapType);
        PostEvent("level_start", keyValue_map);
    }

    /**
     * The channel value is fixed and matches the one passed to initSdk.
     */
    public static void trackRateApp(String status) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("method", status);
        keyValue_map.put("channel", "play.google.com");
        PostEvent("rate_app", keyValue_map);
    }


    public static void trackSpendCash(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("SpendCash", keyValue_map);
    }

    public static void trackSpendClothingVoucher(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("SpendClothingVoucher", keyValue_map);
    }

    public static void trackSpendCoin(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("SpendCoin", keyValue_map);
    }

    public static void trackSpendPetVoucher(String sourceType, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("item_type", sourceType);
        keyValue_map.put("item_id", source);
        PostEvent("SpendPetVoucher", keyValue_map);
    }


    public static void trackUseItem(String item, String source, int count) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("itemName", item);
        keyValue_map.put("itemType", source);
        keyValue_map.put("count", count);
        PostEvent("use_item", keyValue_map);
    }

    /**
     * Always posts play_video with the reason and the count. With i = 3 it also posts
     * play_video_3, while i = 7 posts only the first event. Zero and negative counts pass the
     * check too and get their own names.
     */
    public static void trackWatchVideo(String getFreeLifeRegular, int i) {
        Map<String, Object> keyValue_map = new HashMap<String, Object>();
        keyValue_map.put("reason", getFreeLifeRegular);
        keyValue_map.put("times", i);
        PostEvent("play_video", keyValue_map);

        if (i <= 6) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the event name
            // stays the same across devices.
            PostSimpleEvent(String.format(Locale.ENGLISH, "play_video_%d", i));
        }
    }

    /**
     * This overload of trackEvent posts an event with no attributes.
     */
    public static void trackEvent(String id) {
        PostSimpleEvent(id);
    }

}
