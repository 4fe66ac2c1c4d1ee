/*
 * Starts the Firebase wrapper on the Robolectric application and checks that Init fills in the app
 * instance id and signs in an anonymous user. It also checks that a second Init reuses that same
 * user. The id arrives asynchronously, so the test polls AppInstanceId while idling the main
 * looper.
 */
package com.talmedor.game.MSInterface.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthUser;

@RunWith(RobolectricTestRunner.class)
public class FirebaseInitTest {

    @Test
    public void initReadsTheAppInstanceIdAndSignsInAnonymouslyOnce() throws Exception {
        MSFirebase firebase = MSFirebase.getInstance();
        firebase.Init(RuntimeEnvironment.getApplication());
        // Up to 250 rounds of 20 ms, about 5 seconds, until the id is no longer empty.
        for (int i = 0; i < 250 && firebase.AppInstanceId.get().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(32, firebase.AppInstanceId.get().length());
        AuthUser user = FirebaseAuth.getInstance().f;
        assertTrue(user.isAnonymous());

        // a second start keeps the anonymous user, no longer new
        firebase.Init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The user is the same object as before and is no longer marked new, so the second Init
        // signed nobody in again.
        assertEquals(user, FirebaseAuth.getInstance().f);
        assertFalse(user.newUser);
    }
}
