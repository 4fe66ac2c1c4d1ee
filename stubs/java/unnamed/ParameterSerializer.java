package unnamed;

// Stand-in for Tink's parameters serialization: hands on to the parameters' own form (KeyHandler).
public final class ParameterSerializer {
    public static SerializedParameters serialize(SerializableParameters parameters) {
        return parameters.serialize();
    }
}
