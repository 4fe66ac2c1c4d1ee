package unnamed;

// Stand-in for a shrunk Phenotype type: the flag factory that ProtoConstants hands its flag cache;
// its source is the flag store (or, for a component, the app context's holder).
public final class AuthInstance {
    public final Object source;

    public AuthInstance(Object source) {
        this.source = source;
    }

    public BaseSetting booleanSetting(String name, boolean defaultValue) {
        return new BaseSetting(name, defaultValue);
    }
}
