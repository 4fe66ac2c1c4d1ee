/*
 * Stand-in for Tink's shrunk FIPS switch: FIPS-only mode is off; logger is its logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class ConscryptChecker {
    public static final Logger logger = Logger.getLogger(ConscryptChecker.class.getName());

    private ConscryptChecker() {
    }

    public static boolean isFipsOnly() {
        return false;
    }
}
