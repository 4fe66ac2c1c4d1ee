/*
 * Tests the remote-config wrapper. Fetched values are read through typed getters, including JSON
 * strings read as arrays or dictionaries, and keys missing from the fetch fall back to XML
 * defaults or empty values. Real-time updates are fetched and activated, with the wrapper
 * reporting each step in the RemoteConfig log, which awaitLog polls while idling the main looper.
 * A second test checks that the IAP-region question is sent to the engine once and later callers
 * get the same answer.
 */
package com.talmedor.game.MSInterface.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConfigFetcher;
import unnamed.ConfigUpdateError;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigTest {

    /**
     * Gives up after 250 rounds of 20 ms, about 5 seconds, with no matching message.
     */
    private static void awaitLog(String message) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RemoteConfig")) {
                if (item.msg.equals(message)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no log " + message);
    }

    @Test
    public void initFetchesActivatesAndFollowsUpdates() throws Exception {
        ConfigFetcher.served.put("flag", "yes");
        ConfigFetcher.served.put("count", "42");
        ConfigFetcher.served.put("name", "chef");
        ConfigFetcher.served.put("names", "[\"a\",\"b\"]");
        // Mixed JSON: the number 1 and the string "2" both become longs and "x" is dropped, as the
        // getRemoteLongArray check shows.
        ConfigFetcher.served.put("levels", "[1,\"2\",\"x\"]");
        ConfigFetcher.served.put("dict", "{\"on\":true,\"n\":5,\"s\":\"x\",\"list\":[\"p\",\"q\"]}");
        Activity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        MSRemoteConfig config = MSRemoteConfig.getInstance();
        config.Init(activity);
        // Reads start only after the log confirms activation, so the fetched values are in place.
        awaitLog("Config params updated: true");

        // fetched values
        assertTrue(config.getRemoteBoolean("flag"));
        assertEquals(42L, config.getRemoteLong("count"));
        assertEquals("chef", config.getRemoteString("name"));
        assertEquals(List.of("a", "b"), config.getRemoteStringArray("names"));
        assertEquals(List.of(1L, 2L), config.getRemoteLongArray("levels"));
        assertTrue(config.getBoolByDict("dict", "on"));
        assertEquals(5L, config.getLongByDict("dict", "n"));
        assertEquals("x", config.getStringByDict("dict", "s"));
        assertEquals(List.of("p", "q"), config.getStringArrayByDict("dict", "list"));
        // Four keys: on, n, s and list.
        assertEquals(4, config.getDictKeys("dict").size());
        assertTrue(config.hasDictKey("dict", "list"));
        assertFalse(config.hasDictKey("dict", "none"));
        // values from the XML defaults, and a key in neither
        assertEquals(1L, config.getRemoteLong("IAPValidateLV"));
        assertTrue(config.getRemoteBoolean("IAPValidateLV"));
        assertEquals("1", config.getRemoteString("IAPValidateLV"));
        // A key found in neither source gives the empty string and 0.
        assertEquals("", config.getRemoteString("none"));
        assertEquals(0L, config.getRemoteLong("none"));
        // A value that isn't a JSON object yields an empty key list.
        assertEquals(new ArrayList<>(), config.getDictKeys("name"));

        // a real-time update is fetched and activated
        ConfigFetcher.served.clear();
        ConfigFetcher.served.put("IAPValidateLV", "2");
        // Sends an update down the real-time connection the wrapper listens on.
        config.mFirebaseRemoteConfig.connectionHolder.pushUpdate();
        awaitLog("Updated config activated: true");
        assertEquals(2L, config.getRemoteLong("IAPValidateLV"));
        // name was only in the earlier fetch and is now empty, so activation replaces the whole
        // set rather than adding to it.
        assertEquals("", config.getRemoteString("name"));

        // an update with nothing new served activates nothing; a stream error is only logged
        ConfigFetcher.served.clear();
        config.mFirebaseRemoteConfig.connectionHolder.pushUpdate();
        awaitLog("Updated config activated: false");
        assertEquals(2L, config.getRemoteLong("IAPValidateLV"));
        // The listener is driven directly, and the error code is logged under its enum name.
        new RemoteConfigUpdateListener(config).onError(new ConfigUpdateError("stream closed", 2));
        awaitLog("Config update error with code: CONFIG_UPDATE_STREAM_ERROR");
    }

    @Test
    public void iapRegionIsAskedOnceAndCached() throws Exception {
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        // The engine's answer to the region question is fixed at true.
        NativeCalls.answer("MSRemoteConfig.IsIAPNonVerifyRegion", true);
        List<Boolean> answers = new ArrayList<>();
        MSRemoteConfig config = MSRemoteConfig.getInstance();
        // Two calls come before the GL thread is drained and one after, yet all three get true
        // while the engine is asked only once.
        config.isIAPNonVerifyRegionAsync(answers::add);
        config.isIAPNonVerifyRegionAsync(answers::add);
        Cocos2dxHelper.waitForGLThread();
        config.isIAPNonVerifyRegionAsync(answers::add);
        // The answers are checked only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true, true), answers);
        assertEquals(1, NativeCalls.calls("MSRemoteConfig.IsIAPNonVerifyRegion").size());
    }
}
