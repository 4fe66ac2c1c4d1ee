package unnamed;

// Stand-in for a shrunk Tink type: parameters that ParameterSerializer can write (KeyHandler).
public interface SerializableParameters {
    SerializedParameters serialize();
}
