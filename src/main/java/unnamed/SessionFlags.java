/*
 * Holds two boolean settings from the shared factory, each defaulting to false.
 */
package unnamed;

public final class SessionFlags {
    public static final BooleanSetting stitchingTokenFlagA = ConstantsHolderNull.factory.createBoolean("", false);
    public static final BooleanSetting stitchingTokenFlagB = ConstantsHolderNull.factory.createBoolean("", false);
}
