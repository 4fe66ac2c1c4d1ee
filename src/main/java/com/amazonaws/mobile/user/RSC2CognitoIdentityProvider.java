package com.amazonaws.mobile.user;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSBasicCognitoIdentityProvider;
import com.amazonaws.mobile.user.signin.SignInProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.utils.Logger;

import unnamed.DeferredActionRunnable;
import unnamed.LoginResultNotifier;
import unnamed.FinishVerificationTask;

/**
 * A Cognito identity provider whose token comes from native code run on the GL thread. getToken
 * can block its caller for up to 30 seconds.
 */
public class RSC2CognitoIdentityProvider extends AWSBasicCognitoIdentityProvider {
    private final String LOG_TAG = RSC2CognitoIdentityProvider.class.getSimpleName();

    private IdentityManager _identityManager = null;

    /**
     * Static, so the flag is shared by every instance.
     */
    private static boolean _isSignedIn = false;

    private IdentityManager.SignInStateChangeListener _signInStatusListener;
    private IdentityManager.SignInResultsHandler _signInResultListener;

    public RSC2CognitoIdentityProvider(IdentityManager identityManager, final String accountId, final String identityPoolId,
                                       final ClientConfiguration clientConfiguration, final Regions awsRegion) {
        super(accountId, identityPoolId, clientConfiguration);
        _signInStatusListener = new SignInStateListenerRelay(this);
        _signInResultListener = new SignInResultsRelay(this);
        // The cast throws if the current context is not a Cocos2dxActivity.
        _glAct = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        _identityManager = identityManager;
        _identityManager.addSignInStateChangeListener(_signInStatusListener);
        _identityManager.setResultsHandler(_signInResultListener);
        cib.setRegion(Region.getRegion(awsRegion));
    }

    private SignInProvider getCurrentSignInProvider() {
        SignInProvider provider = null;

        IdentityProvider currentProvider = _identityManager.getCurrentIdentityProvider();
        if (currentProvider instanceof SignInProvider) {
            provider = (SignInProvider) currentProvider;
        }
        return provider;
    }

    public static boolean isSignedIn() {
        return _isSignedIn;
    }

    private void onLoginResult(boolean success) {
        _isSignedIn = success;
        SignInProvider signInProvider = getCurrentSignInProvider();
        if (signInProvider != null) {
            signInProvider.handleLoginResult(success);
        }

        Cocos2dxHelper.runOnGLThread(new LoginResultNotifier(2, this, success));
    }

    ////
    // Multithreaded Token Fetching and Management
    //
    //

    private volatile Cocos2dxActivity _glAct;
    private CountDownLatch _getTokenLatch;
    private volatile String mCachedIdentityId;

    public synchronized void attachActivity(Cocos2dxActivity activity) {
        // Switching activities cancels a pending request. Callers waiting on it wake and get null,
        // because the activity no longer matches.
        if (_glAct != activity) {
            cancelTokenRequest();
        }

        _glAct = activity;
    }

    public synchronized void detachActivity(Cocos2dxActivity activity) {
        // A detach for an activity that is not the current one is ignored.
        if (_glAct == activity) {
            _glAct = null;
            cancelTokenRequest();
        }
    }

    //do not allow _getTokenLatch manipulation outside lock
    private void cancelTokenRequest() {
        if (_getTokenLatch != null) {
            // Wakes every waiter. Clearing the field lets the next getToken start a new request.
            _getTokenLatch.countDown();
            _getTokenLatch = null;
        }
    }

    @Override
    public String getIdentityId() {
        // Returns only the cached value, without asking native code. It is null until cached here
        // or by onTokenReceived, and again after onLogout.
        return mCachedIdentityId;
    }

    public void cacheIdentityIdOnGLThread() {
        // Native call, so this must run on the GL thread.
        mCachedIdentityId = cGetIdentityId();
    }

    //Attempts to retrieve AWS Token
    //Note: Calls will time out and return null after timeout period
    @Override
    public String getToken() {
        boolean startTokenRequest = false;
        CountDownLatch countDownLatch = null;
        Cocos2dxActivity activity = null;
        String tokenResult = null;

        synchronized (this) {
            //If we have a cached token, that may suffice unless it has been explicitly cleared.
            if (token != null) {
                return token;
            }
            if ((activity = _glAct) == null) {
                //No way to resolve without an activity (specifically, a GL_THREAD)
                return null;
            }
            // Only the first caller while no latch exists starts a request. Concurrent callers
            // share that latch and wait for the same answer.
            startTokenRequest = (_getTokenLatch == null);

            if (startTokenRequest) {
                //Dispatch a request, then sleep until response is received - up to a threshold
                _getTokenLatch = new CountDownLatch(1);
            }

            countDownLatch = _getTokenLatch;
        }

        try {

            if (startTokenRequest) {
                // Dispatched outside the lock. The GL task goes through fetchTokenIfCurrent, which
                // drops the request if the activity or latch has since changed.
                activity.runOnGLThread(
                        new FinishVerificationTask(18, this, activity, countDownLatch));
            }

            //If we get here, we've released the monitor, so the await works properly.
            boolean timeout = !countDownLatch.await(30, TimeUnit.SECONDS);

            // A timeout yields null. The finally block clears the latch, so the next call starts a
            // new request.
            if (timeout) {
                tokenResult = null;
                Logger.w(LOG_TAG, "Timed out waiting for game authentication");
            } else {
                synchronized (this) {
                    // If the wake-up came from an activity change, null is returned rather than a
                    // token obtained for another activity.
                    if (_glAct == activity) {
                        tokenResult = this.token;
                    } else {
                        tokenResult = null;
                    }
                }
            }
        } catch (InterruptedException ie) {
            tokenResult = null;
            // Restores the interrupt flag, which catching the exception cleared.
            Thread.currentThread().interrupt();
        } finally {
            //Clear our latch if it is still the current one
            synchronized (this) {
                // Cleared only if still this request's latch, so a newer request's latch is left
                // alone.
                if (_getTokenLatch == countDownLatch) {
                    _getTokenLatch = null;
                }
            }
        }

        return tokenResult;
    }

    public void logout() {
        _identityManager.signOut();
    }

    public void onLogout() {
        // Clears the identity and the base provider's state first, then notifies native code on
        // the GL thread.
        mCachedIdentityId = null;

        //Update the AWS provider manually
        update(null, null);

        Cocos2dxHelper.runOnGLThread(
                new DeferredActionRunnable(this, 20));
        _isSignedIn = false;
    }

    public synchronized void onTokenReceived(String identityId, String token) {
        Logger.d(LOG_TAG, "Authentication token received");
        mCachedIdentityId = identityId;
        // The token is stored before the latch is released, under the same lock, so woken callers
        // read it when they recheck under the lock.
        this.token = token;
        if (_getTokenLatch != null) {
            _getTokenLatch.countDown();
            _getTokenLatch = null;
        }
    }

    @Override
    public String refresh() {
        IdentityProvider currentProvider = _identityManager.getCurrentIdentityProvider();

        if (currentProvider != null) {
            String underlyingProviderToken = currentProvider.refreshToken();
            getLogins().put(currentProvider.getCognitoLoginKey(), underlyingProviderToken);
            // Clearing the token makes getToken fetch a new one through native code instead of
            // returning the cached one. This can block for up to 30 seconds, and a null result is
            // passed to update.
            setToken(null);
            String t = getToken();
            update(getIdentityId(), t);
        }
        // With no current provider, the existing token is returned unchanged.
        return this.token;
    }


    ////
    // JNI
    //
    //

    //JNI bridge for requesting an AWS Token
    private native void cFetchTokenWithLogin(String[] types, String[] tokens);

    //JNI bridge for getting the AWS Identity Id
    private native String cGetIdentityId();

    //JNI bridge for notifying native layer of a change in login state
    private native void cOnLoginResult(boolean success);

    //JNI bridge for notifying native layer of a logout
    private native void cOnLogout();

    public static void fetchTokenForLatch(final RSC2CognitoIdentityProvider provider,
                                          final Cocos2dxActivity glAct, final CountDownLatch getTokenLatch) {
        provider.fetchTokenIfCurrent(glAct, getTokenLatch);
    }

    /**
     * Requests a token if the activity and latch of the token request are still the current ones
     *
     * @param glAct        - activity where the request was spawned
     * @param getTokenLatch - Latch to wait on
     */
    private void fetchTokenIfCurrent(final Cocos2dxActivity glAct, final CountDownLatch getTokenLatch) {
        synchronized (this) {
            // Drops stale requests whose activity or latch has been replaced or cancelled.
            if (_glAct != glAct || _getTokenLatch != getTokenLatch) {
                return;
            }
        }
        // Login keys and tokens are passed as two parallel arrays, both read from the same map.
        cFetchTokenWithLogin(loginsMap.keySet().toArray(new String[0]), loginsMap.values().toArray(new String[0]));
    }

    public static void notifyNativeLoginResult(final RSC2CognitoIdentityProvider provider, boolean success) {
        provider.cOnLoginResult(success);
    }

    public static void notifyLogout(final RSC2CognitoIdentityProvider provider) {
        provider.cOnLogout();
    }

    public static SignInProvider getSignInProvider(final RSC2CognitoIdentityProvider provider) {
        return provider.getCurrentSignInProvider();
    }

    public static void notifyLoginResult(final RSC2CognitoIdentityProvider provider, boolean success) {
        provider.onLoginResult(success);
    }
}
