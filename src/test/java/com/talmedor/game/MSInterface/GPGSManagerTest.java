/*
 * Checks the Play Games manager's sign-in, its persisted achievement queue, the achievements
 * screen and profile lookups. The GamesServices static state decides whether a device player
 * exists and records each achievement request that reaches the service. Results sent to the game
 * engine are read from NativeCalls, and settle() gives the asynchronous work simulated time to
 * finish. The manager is a singleton shared by every test, so setUp resets both it and the static
 * service state.
 */
package com.talmedor.game.MSInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppContextSetup;
import unnamed.GamePlayer;
import unnamed.GamesServices;

@RunWith(RobolectricTestRunner.class)
public class GPGSManagerTest {
    private Activity activity;
    /**
     * getInstance returns the same manager for every test, so its pending queue carries over
     * unless setUp clears it.
     */
    private final GPGSManager gpgs = GPGSManager.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Clearing the player, the recorded achievements and the ids without steps, together with
        // the manager's queue and the native call log, makes each test start signed out and empty.
        AppContextSetup.initialize(RuntimeEnvironment.getApplication());
        GamesServices.player = null;
        GamesServices.achievements.clear();
        GamesServices.nonIncremental.clear();
        gpgs.clearPendingAchievements();
        NativeCalls.clear();
    }

    /**
     * Twenty steps of 250 ms advance the main looper by five simulated seconds so delayed
     * callbacks fire, and the wait on the GL thread then lets engine calls posted there complete.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        Cocos2dxHelper.waitForGLThread();
    }

    /**
     * Flattens the arguments of every recorded call with this name into one list, so two calls of
     * two arguments each would give four entries.
     */
    private List<Object> nativeArgs(String name) {
        List<Object> args = new ArrayList<>();
        for (NativeCalls.Call call : NativeCalls.calls(name)) {
            args.addAll(Arrays.asList(call.args));
        }
        return args;
    }

    @Test
    public void initializeSignsInTheDevicePlayer() throws Exception {
        gpgs.initialize(activity);
        settle();
        // With no device player, the engine hears a failed login with an empty id.
        assertEquals(Arrays.asList(false, ""), nativeArgs("GPGSManager.nativeOnLogin"));

        NativeCalls.clear();
        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.initialize(activity);
        settle();
        // The player id 42 reaches the engine prefixed as gp_42.
        assertEquals(Arrays.asList(true, "gp_42"), nativeArgs("GPGSManager.nativeOnLogin"));
    }

    @Test
    public void signInAfterAPlayerSignsInOnTheDevice() throws Exception {
        gpgs.initialize(activity);
        settle();
        // Initialising with no player leaves the manager signed out; signIn later picks up a
        // player who has appeared since.
        assertFalse(gpgs.isSignedIn());

        NativeCalls.clear();
        GamesServices.player = new GamePlayer("7", "Cook");
        gpgs.signIn();
        settle();
        assertTrue(gpgs.isSignedIn());
        assertEquals(Arrays.asList(true, "gp_7"), nativeArgs("GPGSManager.nativeOnLogin"));
    }

    @Test
    public void achievementsWaitInPreferencesUntilSignInThenGoInOrder() throws Exception {
        gpgs.initialize(activity);
        settle();
        gpgs.unlockAchievement("a");
        gpgs.incrementAchievement("b", 2);
        // A zero-step increment is not queued, so the four calls above leave three pending
        // requests.
        gpgs.incrementAchievement("b", 0);
        gpgs.setAchievementSteps("c", 5);
        assertEquals(3, gpgs.getPendingAchievementCount());
        String stored = activity.getSharedPreferences("GPGSManagerPrefs", Context.MODE_PRIVATE)
                .getString("achievement_queue", "");
        // The queue is stored as JSON in the GPGSManagerPrefs file, and each entry holds action,
        // id and steps.
        assertTrue(stored, stored.contains("\"action\":\"INCREMENT\",\"id\":\"b\",\"steps\":2"));

        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.signIn();
        settle();
        // On sign-in the queued requests reach the service in the order they were made.
        assertEquals(Arrays.asList("UNLOCK a", "INCREMENT b 2", "SET_STEPS c 5"), GamesServices.achievements);
        assertEquals(0, gpgs.getPendingAchievementCount());
        // Once the queue has been sent, the stored value is an empty JSON array instead of being
        // removed.
        assertEquals("[]", activity.getSharedPreferences("GPGSManagerPrefs", Context.MODE_PRIVATE)
                .getString("achievement_queue", ""));
    }

    @Test
    public void aRetryDuringOrJustAfterARequestDoesNotSendItAgain() throws Exception {
        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.initialize(activity);
        settle();
        gpgs.incrementAchievement("b", 2);
        // Calling retryAchievements while a send is running, then signing in again, still sends
        // the increment only once.
        GPGSManager.retryAchievements(gpgs);
        gpgs.signIn();
        settle();
        assertEquals(Arrays.asList("INCREMENT b 2"), GamesServices.achievements);
    }

    @Test
    public void requestsLeftFromTheLastSessionAreKeptWhenANewOneIsQueued() throws Exception {
        activity.getSharedPreferences("GPGSManagerPrefs", Context.MODE_PRIVATE).edit()
                .putString("achievement_queue", "[{\"action\":\"UNLOCK\",\"id\":\"a\",\"steps\":0}]").commit();
        gpgs.initialize(activity);
        settle();
        gpgs.unlockAchievement("b");
        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.signIn();
        settle();
        // The entry loaded from preferences stays ahead of the one queued this session, so both
        // are sent, oldest first.
        assertEquals(Arrays.asList("UNLOCK a", "UNLOCK b"), GamesServices.achievements);
    }

    @Test
    public void stepsOnAnAchievementWithoutStepsAreDroppedAndTheQueueGoesOn() throws Exception {
        GamesServices.player = new GamePlayer("42", "Chef");
        GamesServices.nonIncremental.add("first-dish");
        gpgs.initialize(activity);
        settle();
        gpgs.setAchievementSteps("first-dish", 3);
        gpgs.unlockAchievement("a");
        settle();
        // Steps set on an achievement listed as having no steps are dropped, and the unlock queued
        // after it is still sent, leaving nothing pending.
        assertEquals(Arrays.asList("UNLOCK a"), GamesServices.achievements);
        assertEquals(0, gpgs.getPendingAchievementCount());
    }

    @Test
    public void clearPendingAchievementsEmptiesTheStoredQueue() throws Exception {
        gpgs.initialize(activity);
        settle();
        gpgs.unlockAchievement("a");
        gpgs.clearPendingAchievements();
        assertEquals(0, gpgs.getPendingAchievementCount());
        // Unlike a finished flush, clearing removes the key entirely, so the read falls back to
        // null.
        assertNull(activity.getSharedPreferences("GPGSManagerPrefs", Context.MODE_PRIVATE)
                .getString("achievement_queue", null));
    }

    @Test
    public void showAchievementsStartsTheAchievementsScreenOnceSignedIn() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        gpgs.initialize(activity);
        settle();
        gpgs.showAchievements();
        settle();
        // While signed out, asking for the achievements screen starts no activity.
        assertNull(shadow.getNextStartedActivityForResult());

        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.signIn();
        settle();
        gpgs.showAchievements();
        settle();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Once signed in, the screen is started for a result under request code 9003 with the Play
        // Games achievements action.
        assertEquals(9003, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.intent.getAction());
    }

    @Test
    public void profileReachesTheCallbacksAndTheEngine() throws Exception {
        String[] results = new String[4];
        gpgs.initialize(activity);
        settle();
        gpgs.getProfileData();
        gpgs.getCurrentPlayerId(id -> results[0] = id);
        settle();
        // Signed out, the engine receives two empty strings, and the player-id callback leaves
        // results[0] null.
        assertEquals(Arrays.asList("", ""), nativeArgs("GPGSManager.nativeOnProfileData"));

        NativeCalls.clear();
        GamesServices.player = new GamePlayer("42", "Chef");
        gpgs.signIn();
        settle();
        gpgs.getProfileData();
        gpgs.getCurrentPlayerId(id -> results[1] = id);
        gpgs.getDisplayName(name -> results[2] = name);
        settle();
        // Signed in, the id callback gets gp_42 and the name callback gets Chef, while results[3]
        // is never written and stays null.
        assertArrayEquals(new String[] {null, "gp_42", "Chef", null}, results);
        assertEquals(Arrays.asList("gp_42", "Chef"), nativeArgs("GPGSManager.nativeOnProfileData"));
    }
}
