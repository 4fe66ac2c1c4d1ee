/*
 * Pairs an object with a label, so the pair compares by the object's reference identity plus the
 * label text rather than by the object's own equals.
 */
package unnamed;

public final class LabeledIdentity {
    public final String label;
    public final Object referent;

    public LabeledIdentity(Object obj, String str) {
        this.referent = obj;
        this.label = str;
    }

    public final String describe() {
        int identityHashCode = System.identityHashCode(this.referent);
        String str = this.label;
        // Capacity is the label length, one for "@", and the hash's digit count: label "conn" with
        // hash 4521 gives 4+1+4 = 9, producing "conn@4521".
        StringBuilder sb = new StringBuilder(str.length() + 1 + String.valueOf(identityHashCode).length());
        sb.append(str);
        sb.append("@");
        sb.append(identityHashCode);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LabeledIdentity) {
                LabeledIdentity labeledIdentity = (LabeledIdentity) obj;
                // Two instances match only when they wrap the very same object and have equal
                // labels; a null label throws here, in hashCode and in describe.
                if (this.referent != labeledIdentity.referent || !this.label.equals(labeledIdentity.label)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Using the identity hash keeps this consistent with the reference comparison in equals.
        return (31 * System.identityHashCode(this.referent)) + this.label.hashCode();
    }
}
