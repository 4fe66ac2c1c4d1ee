/*
 * Declares one boolean setting for session stitching tokens, default false.
 */
package unnamed;

public final class StitchingFlags {
    public static final BooleanSetting sessionStitchingTokenEnabled = ConstantsHolderNull.factory.createBoolean("measurement.session_stitching_token_enabled", false);
}
