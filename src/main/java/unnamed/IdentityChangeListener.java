/*
 * Reacts to a changed Cognito identity id by logging it and saving the new id on the caching
 * credentials provider. It then clears that provider's cached credentials, discarding those held
 * for the previous identity.
 */
package unnamed;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.auth.IdentityChangedListener;

public final class IdentityChangeListener implements IdentityChangedListener {
    public final CognitoCachingCredentialsProvider credentialsProvider;

    public IdentityChangeListener(CognitoCachingCredentialsProvider provider) {
        this.credentialsProvider = provider;
    }

    @Override // com.amazonaws.auth.IdentityChangedListener
    public final void identityChanged(String oldIdentityId, String newIdentityId) {
        CognitoCachingCredentialsProvider.LOG.debug("Identity id is changed");
        // The old id argument is ignored, and only the new id is persisted.
        this.credentialsProvider.saveIdentityId(newIdentityId);
        this.credentialsProvider.clearCredentials();
    }
}
