/*
 * With silentEngine the token request is never answered, so the login reports false and the save
 * that waits on it reports false as well; the awaits check the token request, then the login
 * failure, then the save failure.
 */
package com.amazonaws.mobile.user;

import static org.junit.Assert.assertEquals;

import com.amazonaws.mobile.AwsTestSupport;
import com.talmedor.game.MSInterface.MSAWSDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AwsSignInTimeoutTest {

    @Test
    public void unansweredTokenFailsTheLoginAndASaveWhileSignedOutFails() throws Exception {
        AwsTestSupport.silentEngine();
        new MSAWSDataSet("profile").save2Server("{\"coins\":\"5\"}");
        AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cFetchTokenWithLogin");
        assertEquals(false, AwsTestSupport.awaitCall("RSC2CognitoIdentityProvider.cOnLoginResult").args[0]);
        assertEquals(false, AwsTestSupport.awaitCall("MSAWSDataSet.onSaved2Server").args[0]);
    }
}
