/*
 * Builds static AES-CMAC bindings once, at class load: a parameters factory, two bindings from
 * CmacKey to the plain and the chunked MAC primitive, and a key-manager binding for the AesCmacKey
 * type URL. The order in the static block sets when AesCmacSerialization is initialized and
 * registered.
 */
package unnamed;

public abstract class TinkPrimitives {
	public static final ParametersFactory primitiveFactory;
	/**
	 * Names aside, keyManagerSerializer binds CmacKey to MacPrimitive and asymSerializer binds it
	 * to ChunkedMacPrimitive.
	 */
	public static final PrimitiveBinding keyManagerSerializer;
	public static final PrimitiveBinding asymSerializer;
	public static final KeyManagerBinding cmacKeyParser;

	static {
		primitiveFactory = new ParametersFactory(22);
		Class keyClass = CmacKey.class;
		Class primitiveClass = MacPrimitive.class;
		MacFactory macFactory = new MacFactory(14);
		keyManagerSerializer = new PrimitiveBinding(keyClass, primitiveClass, macFactory);
		Class chunkedKeyClass = CmacKey.class;
		primitiveClass = ChunkedMacPrimitive.class;
		ChunkedMacFactory chunkedMacFactory = new ChunkedMacFactory(15);
		asymSerializer = new PrimitiveBinding(chunkedKeyClass, primitiveClass, chunkedMacFactory);
		// Reading the field forces the class to be initialized.
		int marker = AesCmacSerialization.MARKER;
		ProtoRegistry.register(AesCmacSerialization.class);
		// Built only after the serialization class has been registered.
		cmacKeyParser = new KeyManagerBinding("type.googleapis.com/google.crypto.tink.AesCmacKey", ChunkedMacPrimitive.class, 3);
	}
}
