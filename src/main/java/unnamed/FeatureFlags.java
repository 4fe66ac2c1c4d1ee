/*
 * Holds three boolean flags copied once from a builder and never changed afterwards. Equality and
 * hashing are by value, so two instances holding the same flags compare and hash alike, and
 * DEFAULT holds whatever a fresh builder starts with.
 */
package unnamed;

public final class FeatureFlags {
	/** Flags built from a fresh builder. */
	public static final FeatureFlags DEFAULT;

	static {
		final FeatureFlagsBuilder builder = new FeatureFlagsBuilder();
		DEFAULT = new FeatureFlags(builder);
	}

	public final boolean firstFlag;
	public final boolean secondFlag;
	public final boolean thirdFlag;

	/**
	 * @param builder
	 *            the builder
	 */
	public FeatureFlags(final FeatureFlagsBuilder builder) {
		this.firstFlag = builder.firstFlag;
		this.secondFlag = builder.secondFlag;
		this.thirdFlag = builder.thirdFlag;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}

		final FeatureFlags that = (FeatureFlags) other;

		return this.firstFlag == that.firstFlag && this.secondFlag == that.secondFlag && this.thirdFlag == that.thirdFlag;
	}

	@Override
	public int hashCode() {
		// Folds the flags like a three-digit base-31 number; for example, all three true gives
		// (1*31+1)*31+1 = 993.
		int result = firstFlag ? 1 : 0;
		result = 31 * result + (secondFlag ? 1 : 0);
		result = 31 * result + (thirdFlag ? 1 : 0);
		return result;
	}
}
