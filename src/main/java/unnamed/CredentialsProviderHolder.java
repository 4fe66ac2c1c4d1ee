package unnamed;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;

/**
 * A credentials provider that stays the same object while the Cognito provider behind it is
 * replaced.
 */
public final class CredentialsProviderHolder implements AWSCredentialsProvider {
    public volatile CognitoCachingCredentialsProvider underlyingProvider;

    @Override
    public AWSCredentials getCredentials() {
        return underlyingProvider.getCredentials();
    }

    @Override
    public void refresh() {
        underlyingProvider.refresh();
    }
}
