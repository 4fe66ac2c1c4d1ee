/*
 * Runs one signed-in player against the local AWS server: login, two saves checked on the server,
 * a wipe and a new login whose fetch reads the server's records, a clear that empties them there,
 * then logout. Values compare as strings, since the server holds level 3 as "3".
 */
package com.amazonaws.mobile.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazonaws.mobile.AWSMobileClient;
import com.amazonaws.mobile.AwsTestSupport;
import com.talmedor.game.MSInterface.MSAWSDataSet;

import org.cocos2dx.lib.NativeCalls;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AwsSignInTest {

    @Test
    public void signsInSavesFetchesClearsAndSignsOut() throws Exception {
        AwsTestSupport aws = AwsTestSupport.signedIn("player-1");
        assertTrue(RSC2CognitoIdentityProvider.isSignedIn());
        // The first token request's first argument is a String array whose first entry is
        // PlayerId.
        Object[] asked = NativeCalls.calls("RSC2CognitoIdentityProvider.cFetchTokenWithLogin").get(0).args;
        assertEquals("PlayerId", ((String[]) asked[0])[0]);

        new MSAWSDataSet("profile").save2Server("{\"coins\":\"5\",\"level\":3}");
        assertEquals(true, AwsTestSupport.awaitCall("MSAWSDataSet.onSaved2Server").args[0]);
        assertEquals(Map.of("coins", "5", "level", "3"), aws.server.datasetRecords(aws.identityId, "profile"));
        // a second save in a row reaches the server too
        NativeCalls.clear();
        // Without the clear just above, awaitCall could return the first save's report instead of
        // this one's.
        new MSAWSDataSet("profile").save2Server("{\"coins\":\"7\",\"level\":4}");
        assertEquals(true, AwsTestSupport.awaitCall("MSAWSDataSet.onSaved2Server").args[0]);
        assertEquals(Map.of("coins", "7", "level", "4"), aws.server.datasetRecords(aws.identityId, "profile"));

        // a fresh client: no local data, the records come from the server
        AWSMobileClient.defaultMobileClient().getSyncManager().wipeData();
        NativeCalls.clear();
        // resumeSession logs in again; the engine thread answers this new token request because it
        // skips only the exact call object it answered last.
        AWSMobileClient.defaultMobileClient().getIdentityManager().resumeSession();
        assertEquals(true, AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cOnLoginResult").args[0]);
        MSAWSDataSet fresh = new MSAWSDataSet("profile");
        fresh.fetchFromServer();
        Object[] fetched = AwsTestSupport.awaitCall("MSAWSDataSet.onFetchedFromServer").args;
        assertEquals(true, fetched[0]);
        // The fetched JSON holds level as the string "4", as the server stores it, not the number
        // that was saved.
        assertEquals("{\"coins\":\"7\",\"level\":\"4\"}", new JSONObject((String) fetched[1]).toString());

        fresh.clear();
        NativeCalls.clear();
        fresh.fetchFromServer();
        fetched = AwsTestSupport.awaitCall("MSAWSDataSet.onFetchedFromServer").args;
        assertEquals(true, fetched[0]);
        // After the clear, a fetch still succeeds but carries null, and the server's records for
        // profile are empty.
        assertNull(fetched[1]);
        assertEquals(Map.of(), aws.server.datasetRecords(aws.identityId, "profile"));

        IdentityManager.getRsc2IdentityProvider(AWSMobileClient.defaultMobileClient().getIdentityManager()).logout();
        AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cOnLogout");
        assertFalse(RSC2CognitoIdentityProvider.isSignedIn());
    }
}
