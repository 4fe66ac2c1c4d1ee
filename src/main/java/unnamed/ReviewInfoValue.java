/*
 * Immutable value holding a review flow's PendingIntent and a no-op flag; equality, hashing and
 * text all derive from those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoValue extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean noOp;

    public ReviewInfoValue(PendingIntent pendingIntent, boolean noOp) {
        // A null pendingIntent is rejected at construction, so the other methods can dereference
        // it without checks.
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.noOp = noOp;
        } else {
            com.facebook.appevents.l.n("Null pendingIntent");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReviewInfoBase) {
            ReviewInfoValue another = (ReviewInfoValue) object;
            return pendingIntent.equals(another.pendingIntent)
                    && noOp == another.noOp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
        // contributes as a boxed boolean would.
        return ((pendingIntent.hashCode() ^ 1000003) * 1000003)
                ^ (this.noOp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // A true flag, for example, yields text ending in ", isNoOp=true}".
        return StringBuilders.of("ReviewInfo{pendingIntent=", pendingIntent.toString(), ", isNoOp=")
                .append(noOp)
                .append("}")
                .toString();
    }
}
