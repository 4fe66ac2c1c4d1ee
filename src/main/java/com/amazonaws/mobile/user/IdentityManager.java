/*
 * Tracks the user's sign-in and the Cognito credentials that go with it. A holder wraps a Cognito
 * caching credentials provider built around the RSC2 identity provider, and a sync manager is
 * created alongside it. loginWithProvider records the chosen provider and sends its single login
 * to a two-thread pool; signOut signs out every signed-in provider, clears the credentials and
 * notifies the listeners. The constructor must build the RSC2 provider before the credentials,
 * since the credentials provider is created from it. Static accessors let code that holds a
 * manager reach its private state.
 */
package com.amazonaws.mobile.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.SDKGlobalConfiguration;
import com.amazonaws.auth.AWSBasicCognitoIdentityProvider;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.AWSConfiguration;
import com.amazonaws.mobile.user.signin.FacebookSignInProvider;
import com.amazonaws.mobile.user.signin.PlayerIdSignInProvider;
import com.amazonaws.mobile.util.ThreadUtils;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

import unnamed.Preconditions;
import unnamed.DispatchRunnable;
import unnamed.CredentialsProviderHolder;

public class IdentityManager {
  // Log tag for the identity manager.
  private static final String LOG_TAG = IdentityManager.class.getSimpleName();

  /**
   * Shared by loadUserInfoAndImage and loginWithProvider; with two threads, any further tasks wait
   * in the queue.
   */
  private final ExecutorService executorService = Executors.newFixedThreadPool(2);

  // Holds the Cognito credentials provider.
  private final CredentialsProviderHolder credentialsProviderHolder;

  // Amazon Cognito service wrapper for synchronize user data.
  private CognitoSyncManager syncManager;

  // Application context.
  private final Context appContext;

  // Client configuration used for the credentials provider and the sync manager.
  private final ClientConfiguration clientConfiguration;

  // Cached user image (maybe null).
  private Bitmap userImage = null;

  private RSC2CognitoIdentityProvider rsc2IdentityProvider;
  /**
   * Null while no one is signed in; set by loginWithProvider and resumeSession, cleared by
   * signOut, and read from background threads without a lock.
   */
  private IdentityProvider currentIdentityProvider = null;
  /**
   * List order matters: resumeSession picks the first signed-in provider, so the player ID
   * provider comes before Facebook.
   */
  ArrayList<IdentityProvider> availableIdentityProviders = new ArrayList<IdentityProvider>();

  /**
   * Guarded by locking the set itself. Duplicate adds are ignored, and the notification order is
   * not defined.
   */
  private final HashSet<SignInStateChangeListener> signInStateChangeListeners = new HashSet<>();
  /**
   * The RSC2 provider's constructor calls setResultsHandler during prepareIdentityProviders, so
   * this is set by the end of construction.
   */
  private SignInResultsAdapter resultsAdapter;

  /**
   * Monitors changes in the user's Sign In.
   */
  public interface SignInStateChangeListener {
    void onUserSignedIn();
    void onUserSignedOut();
  }

  public IdentityManager(Context context, ClientConfiguration clientConfiguration) {
    this(context, clientConfiguration, true);
  }

  public IdentityManager(Context context, ClientConfiguration clientConfiguration, boolean tryToResumeSession) {
    Logger.d(LOG_TAG, "IdentityManager init");
    appContext = context;
    this.clientConfiguration = clientConfiguration;

    credentialsProviderHolder = new CredentialsProviderHolder();
    // The RSC2 provider's constructor registers a listener and a results handler on this manager
    // while it is still being built.
    prepareIdentityProviders(context, clientConfiguration);

    // When false, the underlying provider and the sync manager stay unset until
    // initializeCredentials is called. isUserSignedIn, signOut, getCachedUserID and
    // areCredentialsExpired all read the underlying provider.
    if ( tryToResumeSession ) {
      initializeCredentials();
      // Starts a background identity lookup that has no handler to notify.
      getUserID(null);
    }
  }

  /**
   * Interface definition for a callback to be invoked upon completion of
   * a background task.
   */
  public interface IdentityHandler {
    /**
     * Method to be invoked upon successful obtainment of the unique
     * identifier for the user.
     *
     * @param identityId the unique identifier for the user.
     */
    public void handleIdentityID(String identityId);

    /**
     * Method to be invoked upon failure to obtain the unique
     * identifier for the user.
     *
     * @param exception exception that occurred.
     */
    public void handleError(Exception exception);
  }

  public AWSCredentialsProvider getCredentialsProvider() {
    // This is the same holder for the manager's whole lifetime; setCredentialsProvider only
    // replaces its underlyingProvider field.
    return credentialsProviderHolder;
  }

  public CognitoCachingCredentialsProvider getUnderlyingProvider() {
    return credentialsProviderHolder.underlyingProvider;
  }

  public CognitoSyncManager getSyncManager() {
    // Null until initializeCredentials has run.
    return this.syncManager;
  }

  /**
   * @return the cached user's name. Null if provider is not available.
   */
  public String getUserName() {
    if (currentIdentityProvider == null) {
      return null;
    }
    return currentIdentityProvider.getUserName();
  }

  /**
   * @return the cached user's image. null if provider is not available.
   */
  public Bitmap getUserImage() {
    return userImage;
  }

  /**
   * Loads the user's information and image for the given provider
   * on a background thread.
   */
  public void loadUserInfoAndImage(IdentityProvider provider, Runnable onComplete) {
    // Returns as soon as the task is queued; the returned Future is dropped.
    executorService.submit(new DispatchRunnable(this, provider, onComplete, false, 7));
  }

  /**
   * Prepares the credentials provider for use.
   */
  public void initializeCredentials() {
    // Each call builds a new caching provider and, through setCredentialsProvider, a new sync
    // manager, replacing the previous ones.
    final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(appContext,
        rsc2IdentityProvider, AWSConfiguration.AMAZON_COGNITO_REGION, clientConfiguration);
    setCredentialsProvider(appContext, credentialsProvider);
  }

  public interface SignInResultsHandler {
    void onSuccess(final IdentityProvider provider);

    void onCancel(final IdentityProvider provider);

    void onError(final IdentityProvider provider, final Exception ex);
  }

  public void setResultsHandler(SignInResultsHandler handler) {
    if (handler != null) {
      // A non-null handler is wrapped in a new adapter that replaces any earlier one.
      resultsAdapter = new SignInResultsAdapter(this, handler);
    } else {
      Preconditions.fail("signInResultsHandler cannot be null.");
    }
  }

  public SignInResultsAdapter getResultsAdapter() {
    return resultsAdapter;
  }

  public void addSignInStateChangeListener(SignInStateChangeListener signInStateChangeListener) {
    synchronized (signInStateChangeListeners) {
      signInStateChangeListeners.add(signInStateChangeListener);
    }
  }

  public void removeSignInStateChangeListener(SignInStateChangeListener signInStateChangeListener) {
    synchronized (signInStateChangeListeners) {
      signInStateChangeListeners.remove(signInStateChangeListener);
    }
  }

  public boolean isUserSignedIn() {
    final Map<String, String> logins = credentialsProviderHolder.underlyingProvider.getLogins();
    // Signed in means the underlying provider holds at least one login entry; a null or empty map
    // means signed out.
    return logins != null && logins.size() != 0;
  }

  public void signOut() {
    Logger.d(LOG_TAG, "Signing out...");

    // Every available provider that reports a signed-in user is signed out, not only the current
    // one.
    for (IdentityProvider provider : availableIdentityProviders) {
      if (provider.isUserSignedIn()) {
        provider.signOut();
      }
    }
    // Credentials are cleared and listeners notified only while a current provider is set, so a
    // second call only repeats the provider loop.
    if (currentIdentityProvider != null) {
      credentialsProviderHolder.underlyingProvider.clear();
      currentIdentityProvider = null;
      getUserID(null);
      // Listeners run on the caller's thread while the set is being iterated, so a callback must
      // not add or remove listeners.
      synchronized (signInStateChangeListeners) {
        for (SignInStateChangeListener listener : signInStateChangeListeners) {
          listener.onUserSignedOut();
        }
      }
    }
  }

  private void refreshCredentialWithLogins(final Map<String, String> logins) {
    final CognitoCachingCredentialsProvider credentials = credentialsProviderHolder.underlyingProvider;
    // Cleared first so that an identity or credentials cached under the old logins are not reused
    // with the new ones.
    credentials.clear();
    credentials.withLogins(logins);

    Logger.d(getClass().getSimpleName(), "refresh credentials");
    // getIdentityId and getCredentials are called to fetch the identity and the session
    // credentials for the new logins; their results are only logged.
    final String identityId = credentials.getIdentityId();
    Logger.d(getClass().getSimpleName(), "Cognito ID: " + identityId);
    Logger.d(getClass().getSimpleName(), "Cognito Credentials: " + credentials.getCredentials());
  }


  /**
   * Logs in with the given provider's token; the credentials are
   * refreshed on a background thread.
   */
  public void loginWithProvider(IdentityProvider provider) {
    Logger.d(LOG_TAG, "loginWithProvider");
    // The map holds exactly one entry: the provider's Cognito login key mapped to its current
    // token.
    final HashMap<String, String> logins = new HashMap<String, String>();
    logins.put(provider.getCognitoLoginKey(), provider.getToken());
    // Set before the task is submitted, so background code that reads the current provider already
    // sees it.
    currentIdentityProvider = provider;

    executorService.submit(new LoginRunnable(this, logins));
  }

  public void resumeSession() {
    // If no provider reports a signed-in user, the previous currentIdentityProvider is kept, and
    // if it is non-null it is logged in again.
    for ( IdentityProvider provider : availableIdentityProviders ) {
      if ( provider.isUserSignedIn() ) {
        currentIdentityProvider = provider;
        break;
      }
    }

    if (currentIdentityProvider != null) {
      loginWithProvider(currentIdentityProvider);
    }
  }

  /** Return the string identifier of the current Cognito ID, if any */
  public String getCachedUserID() {
    // Returns the identity ID already cached by the provider.
    return credentialsProviderHolder.underlyingProvider.getCachedIdentityId();
  }

  /**
   * @return the current identity provider, or null if there is none.
   */
  public IdentityProvider getCurrentIdentityProvider() {
    return currentIdentityProvider;
  }

  /**
   * Gets the current user ID, asynchronously, and calls the handler with it.
   * @param handler handler to be invoked with the user ID.
   */
  public void getUserID(final IdentityHandler handler) {
    // Each call starts its own thread rather than using the pool; the handler may be null, as in
    // the constructor and in signOut.
    Thread thread = new Thread(new IdentityCallbackHolder(this, handler));
    thread.start();
  }

  /**
   * Blocks the calling thread on a network read. A null URL or an IOException leaves userImage
   * null.
   */
  private void loadUserImage(final String imageUrl) {
    if (imageUrl == null) {
      userImage = null;
      return;
    }
    try {
      final InputStream inputStream = new URL(imageUrl).openStream();
      userImage = BitmapFactory.decodeStream(inputStream);
      inputStream.close();
    } catch (IOException e) {
      Logger.w(LOG_TAG, "Failed to prefetch user image: " + imageUrl, e);
      userImage = null;
    }
  }

  private void setCredentialsProvider(final Context applicationContext,
                                      final CognitoCachingCredentialsProvider credentialsProvider) {
    credentialsProviderHolder.underlyingProvider = credentialsProvider;
    syncManager = new CognitoSyncManager(applicationContext, AWSConfiguration.AMAZON_COGNITO_REGION,
        credentialsProvider, clientConfiguration);
  }

  /**
   * Returns private state to callers outside the instance, for example the inner provider's
   * refresh through getCurrentProvider.
   */
  public static CredentialsProviderHolder getCredentialsProviderHolder(IdentityManager manager) {
    return manager.credentialsProviderHolder;
  }

  public static IdentityProvider getCurrentProvider(IdentityManager manager) {
    return manager.currentIdentityProvider;
  }

  public static SignInResultsAdapter getSignInResultsAdapter(IdentityManager manager) {
    return manager.resultsAdapter;
  }

  public static RSC2CognitoIdentityProvider getRsc2IdentityProvider(IdentityManager manager) {
    return manager.rsc2IdentityProvider;
  }

  public static HashSet<SignInStateChangeListener> getSignInStateChangeListeners(IdentityManager manager) {
    // Returns the live set, so a caller that iterates it must lock on it, as this class does.
    return manager.signInStateChangeListeners;
  }

  public static void prefetchUserImage(IdentityManager manager, String imageUrl) {
    manager.loadUserImage(imageUrl);
  }

  public static void refreshCredentials(IdentityManager manager, HashMap<String, String> logins) {
    manager.refreshCredentialWithLogins(logins);
  }

  public static String getLogTag() {
    return LOG_TAG;
  }

  public static void notifyGPGSTokenReceived(String playerId, String identityId, String token) {
    Logger.d(LOG_TAG, "notifyGPGSTokenReceived: playerId=" + playerId + ", identityId=" + identityId);
    // Only the player ID and the identity ID are logged; the token is handed to a runnable on the
    // UI thread.
    ThreadUtils.runOnUiThread(new TokenReceivedRunnable(identityId, token));
  }

  private void prepareIdentityProviders(Context context, ClientConfiguration config) {
    availableIdentityProviders.add(PlayerIdSignInProvider.getInstance());
    availableIdentityProviders.add(FacebookSignInProvider.getInstance(context));

    // Built with a null account ID and the Cognito region from AWSConfiguration.
    rsc2IdentityProvider = new RSC2CognitoIdentityProvider(this,
        null, "us-east-1:YOUR_IDENTITY_POOL_ID", config, AWSConfiguration.AMAZON_COGNITO_REGION);
  }

  public void attachActivity(Cocos2dxActivity activity) {
    rsc2IdentityProvider.attachActivity(activity);
  }

  public void detachActivity(Cocos2dxActivity activity) {
    rsc2IdentityProvider.detachActivity(activity);
  }

  public void cacheIdentityIdOnGLThread() {
    rsc2IdentityProvider.cacheIdentityIdOnGLThread();
  }

  public boolean areCredentialsExpired() {
    final Date expirationDate = credentialsProviderHolder.underlyingProvider.getSessionCredentitalsExpiration();
    // A null expiration means there are no session credentials yet, so they are treated as
    // expired.
    if (expirationDate == null) {
      Logger.d(LOG_TAG, "Credentials are EXPIRED.");
      return true;
    }

    // The SDK's global time offset is in seconds, hence the multiplication by 1000. With a 5 s
    // offset and a clock reading of 100000 ms, nowMs is 95000; an expiration of 96000 leaves 1000
    // ms, so not expired. Equal times give 0, which also counts as not expired.
    long nowMs = System.currentTimeMillis() - SDKGlobalConfiguration.getGlobalTimeOffset() * 1000L;
    boolean expired = (expirationDate.getTime() - nowMs < 0L);
    Logger.d(LOG_TAG, "Credentials are " + (expired ? "EXPIRED." : "OK"));

    return expired;
  }

  /**
   * An inner, non-static class, so refresh can reach the enclosing manager's current provider.
   */
  public class AWSRefreshingCognitoIdentityProvider extends AWSBasicCognitoIdentityProvider {
    private final String LOG_TAG = AWSRefreshingCognitoIdentityProvider.class.getSimpleName();

    public AWSRefreshingCognitoIdentityProvider(String accountId, String identityPoolId,
                                                ClientConfiguration clientConfiguration, Regions regions) {
      super(accountId, identityPoolId, clientConfiguration);
      // Sets the region on the identity client inherited from the base class.
      cib.setRegion(Region.getRegion(regions));
    }

    @Override
    public String refresh() {
      Logger.d(LOG_TAG, "Refreshing token...");
      final IdentityProvider provider = IdentityManager.getCurrentProvider(IdentityManager.this);
      // When a current provider exists, its freshly refreshed token replaces the login entry under
      // its key before the base refresh runs; otherwise the base refresh uses the logins as they
      // are.
      if (provider != null) {
        final String token = provider.refreshToken();
        getLogins().put(provider.getCognitoLoginKey(), token);
      }
      return super.refresh();
    }
  }

}
