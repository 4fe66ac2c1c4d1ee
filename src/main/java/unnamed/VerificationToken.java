package unnamed;

/**
 * Marks a receipt check that has begun but whose request is not built yet. It holds the check's
 * place under its key, so a later check of the same purchase supersedes it by identity.
 */
public final class VerificationToken {
    public final String key;

    public VerificationToken(String key) {
        this.key = key;
    }
}
