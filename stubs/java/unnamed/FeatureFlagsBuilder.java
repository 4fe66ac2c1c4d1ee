package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FeatureFlags uses.
public final class FeatureFlagsBuilder {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
}
