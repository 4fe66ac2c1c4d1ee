package com.amazonaws.mobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazonaws.mobile.user.IdentityManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NativeCalls;
import org.robolectric.Robolectric;

import androidkeystore.AndroidKeyStoreProvider;
import awslocal.LocalAwsServer;

/** Starts the engine stand-in and the app's AWS client against a local AWS server. */
public final class AwsTestSupport {
    public static final String POOL = "us-east-1:YOUR_IDENTITY_POOL_ID";
    public final LocalAwsServer server;
    public final String playerId;
    public volatile String identityId;

    private AwsTestSupport(String playerId) throws Exception {
        this.playerId = playerId;
        server = localServer();
        Robolectric.buildActivity(Cocos2dxActivity.class).setup();
        AWSMobileClient.initializeMobileClientIfNecessary(Cocos2dxActivity.getContext());
        AWSMobileClient.defaultMobileClient().getIdentityManager().resumeSession();
    }

    /** Installs the device key store and points the app's AWS configuration at a new local AWS server. */
    public static LocalAwsServer localServer() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalAwsServer server = new LocalAwsServer();
        AWSConfiguration.AWS_ENDPOINT = server.url();
        return server;
    }

    /** Starts the client; the engine answers no token request. */
    public static AwsTestSupport silentEngine() throws Exception {
        return new AwsTestSupport(null);
    }

    /** Starts the client with an engine that answers every token request, and waits for the login. */
    public static AwsTestSupport signedIn(String playerId) throws Exception {
        AwsTestSupport aws = new AwsTestSupport(playerId);
        Thread engine = new Thread(aws::answerTokenRequests, "engine");
        engine.setDaemon(true);
        engine.start();
        NativeCalls.Call login = awaitCall("RSC2CognitoIdentityProvider.cOnLoginResult");
        if (!Boolean.TRUE.equals(login.args[0])) {
            throw new AssertionError("login failed");
        }
        return aws;
    }

    /** Plays the engine and its backend: each token request gets a developer-authenticated token. */
    private void answerTokenRequests() {
        NativeCalls.Call answered = null;
        while (true) {
            try {
                NativeCalls.Call asked = NativeCalls.await("RSC2CognitoIdentityProvider.cFetchTokenWithLogin", 60000);
                if (asked != null && asked != answered) {
                    answered = asked;
                    String[] issued = server.issueToken(POOL, "login.game.player", playerId);
                    identityId = issued[0];
                    IdentityManager.notifyGPGSTokenReceived(playerId, issued[0], issued[1]);
                }
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Waits up to 90 s for a native call, running the main looper's tasks meanwhile. */
    public static NativeCalls.Call awaitCall(String name) throws Exception {
        for (int i = 0; i < 900; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            NativeCalls.Call call = NativeCalls.await(name, 100);
            if (call != null) {
                return call;
            }
        }
        assertNotNull(name + " never came", null);
        return null;
    }
}
