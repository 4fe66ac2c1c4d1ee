/* Stand-in for Tink's FIPS utility under the shrunk name; asks the served Tink. */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.util.logging.Logger;

public final class FipsStatus {
    public static final Logger logger = Logger.getLogger(TinkFipsUtil.class.getName());

    public static boolean isFipsOnly() {
        return TinkFipsUtil.useOnlyFips();
    }
}
