/*
 * Value object pairing a provider with an enforcement state; equality and hashing use both strings
 * and treat null as a value of its own.
 */
package unnamed;

public final class RecaptchaEnforcementState {
    public final String enforcementState;
    public final String provider;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RecaptchaEnforcementState) {
            RecaptchaEnforcementState other = (RecaptchaEnforcementState) obj;
            String str = this.provider;
            String str2 = other.provider;
            // A null compares equal only to another null, and provider is checked before
            // enforcementState.
            if (str != null ? str.equals(str2) : str2 == null) {
                String str3 = this.enforcementState;
                String str4 = other.enforcementState;
                if (str3 != null ? str3.equals(str4) : str4 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.provider;
        int i = 0;
        // With both fields null the hash is 1000003*1000003, which wraps to -721379959 in int
        // arithmetic.
        int hashCode = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003);
        String str2 = this.enforcementState;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "RecaptchaEnforcementState{provider=" + this.provider + ", enforcementState=" + this.enforcementState + "}";
    }

    /**
     * The first argument is stored as provider and the second as enforcementState, the reverse of
     * the field order.
     */
    public RecaptchaEnforcementState(String str, String str2) {
        this.provider = str;
        this.enforcementState = str2;
    }
}
