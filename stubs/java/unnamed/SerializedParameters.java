package unnamed;

// Stand-in for a shrunk Tink type: serialized parameters (type URL, value, output prefix type).
public final class SerializedParameters {
    public Object typeUrl;
    public Object value;
    public Object outputPrefixType;
}
