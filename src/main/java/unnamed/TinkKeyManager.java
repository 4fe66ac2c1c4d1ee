/*
 * Implements several Tink key roles in one class, with the int variant choosing the branch in
 * parseKey, readFlag and buildKeyTemplate. parseKey turns parsed key objects into primitives,
 * buildKeyTemplate serializes keys back into Providers records, and readFlag returns measurement
 * flag values. newKeyFromTemplate and createKeyManager delegate the same way for every variant.
 * Static instances exist for variants 0 and 2 to 7, while the switches also test variants 1, 8, 9
 * and 12, which need the public constructor.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class TinkKeyManager implements ParametersParser, KeyParser, PrimitiveConstructor, KeySerializer, ValueSupplier {

    /**
     * Set once per instance, and a value not named in a switch takes that method's default branch.
     */
    public final int variant;
    
    public static final TinkKeyManager VARIANT_0;
    
    public static final TinkKeyManager VARIANT_2;
    
    public static final TinkKeyManager VARIANT_3;
    
    public static final TinkKeyManager VARIANT_4;
    
    public static final TinkKeyManager VARIANT_5;
    
    public static final TinkKeyManager VARIANT_6;
    
    public static final TinkKeyManager VARIANT_7;

    public TinkKeyManager(final int variant) {
        this.variant = variant;
    }


    @Override
    public KeyMaterialSource newKeyFromTemplate(final Providers serialization) throws GeneralSecurityException {
        return SerializationParser.parse(serialization);
    }

    @Override
    public Object parseKey(final KeyMaterialSource q) throws GeneralSecurityException {
        switch (this.variant) {
            // Variant 1 expects a TypedKey and leaves construction to PrimitiveBuilder, so a key
            // of another type fails with ClassCastException.
            case 1:
                return PrimitiveBuilder.create((TypedKey)q);
            case 8:{
                final EnvelopeKey key = (EnvelopeKey)q;
                final ConfigEntry config = EnvelopeConfig.DEFAULT;
                final EnvelopeParameters parameters = key.parameters;
                final String kekUri = parameters.kekUri;
                final DekParameters dekParameters = parameters.dekParameters;
                // Variant 8 validates the key-encryption URI before looking up its remote AEAD.
                // The DEK parameters are serialized and then reparsed as a KeyTemplateProto, and a
                // parse failure is rethrown as GeneralSecurityException.
                UriValidator.validate(kekUri);
                final KmsAead remoteAead = KmsClientRegistry.lookup(kekUri);
                final byte[] defaultBytes = EnvelopePrimitive.DEFAULT_BYTES;
                KeyTemplateProto template;
                try {
                    final byte[] serialized = MiscUtils.serialize(dekParameters, SerializationFormat.DEFAULT);
                    final ProtoRegistry registry = ProtoRegistry.EMPTY;
                    final int limit = ProtoLimits.DEFAULT_LIMIT;
                    template = KeyTemplateProto.parseFrom(serialized, ProtoRegistry.EMPTY);
                } catch (InvalidProtoException e) {
                    throw new GeneralSecurityException(e);
                }
                final EnvelopePrimitive primitive = new EnvelopePrimitive(template, remoteAead);
                final CollectionSource outputPrefix = key.outputPrefix;
                // The envelope primitive is wrapped with the key's output prefix bytes.
                return new OutputPrefixedPrimitive(primitive, outputPrefix.toByteArray());
            }default:{
                final Providers keyDataObject = ((LegacyKey)q).serialization;
                if ((KeyCategory)keyDataObject.category != KeyCategory.PRIMARY) {
                    final KeyCategory secondary = KeyCategory.SECONDARY;
                }
                // Every other variant treats the key as a LegacyKey and fetches the primitive from
                // the global registry by its type URL and serialized value.
                final RegisteredPrimitive primitive = (RegisteredPrimitive)PrimitiveRegistry.GLOBAL.getManager(RegisteredPrimitive.class, (String)keyDataObject.typeUrl).getPrimitive((ByteString2)keyDataObject.value);
                final OutputType outputType = (OutputType)keyDataObject.outputType;
                // The output type is checked, and the runnable built from it and the id
                // requirement is run, before the primitive is returned.
                PrimitiveValidator.check(outputType);
                PrimitiveValidator.build(outputType, (Integer)keyDataObject.idRequirement).run();
                return primitive;
            }
        }
    }

    @Override
    public ManagerHandle createKeyManager(final ManagerConfig config) throws GeneralSecurityException {
        return ManagerFactory.create(config);
    }

    @Override
    public Object readFlag() {
        // Each branch first touches its holder's supplier, then reads one flag by index, name and
        // default value: strings for variants 0, 2 and 5, longs for 3 and 4, and booleans for 6
        // and the default.
        switch (this.variant) {
            case 0: {
                final List flags = FlagRegistry.FLAGS;
                MeasurementFlagsHolder.SUPPLIER.get();
                return (String)MeasurementFlags.FACTORY.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "com.example.storefront").get();
            }
            case 2: {
                final List flags = FlagRegistry.FLAGS;
                MeasurementFlagsHolder.SUPPLIER.get();
                return (String)MeasurementFlags.FACTORY.stringFlag(8, "measurement.config.url_scheme", "https").get();
            }
            case 3: {
                final List flags = FlagRegistry.FLAGS;
                MeasurementFlagsHolder.SUPPLIER.get();
                return (Long)MeasurementFlags.FACTORY.longFlag(82, "measurement.upload.retry_time", 1800000L).get();
            }
            case 4: {
                final List flags = FlagRegistry.FLAGS;
                TestFlagsHolder.SUPPLIER.get();
                return (Long)TestFlags.FACTORY.longFlag(1, "measurement.test.cached_long_flag", -1L).get();
            }
            case 5: {
                final List flags = FlagRegistry.FLAGS;
                MeasurementFlagsHolder.SUPPLIER.get();
                return (String)MeasurementFlags.FACTORY.stringFlag(65, "measurement.rb.attribution.uri_scheme", "https").get();
            }
            case 6: {
                final List flags = FlagRegistry.FLAGS;
                MeasurementFlagsHolder.SUPPLIER.get();
                return (Boolean)MeasurementFlags.FACTORY.booleanFlag("measurement.config.bundle_for_all_apps_on_backgrounded", 2, true).get();
            }
            default: {
                final List flags = FlagRegistry.FLAGS;
                // The default branch reads the holder's supplier value and then returns the static
                // FLAG.
                final SgtmFlags sgtmFlags = (SgtmFlags)SgtmFlagsHolder.INSTANCE.supplier.value;
                return (Boolean)SgtmFlags.FLAG.get();
            }
        }
    }

    @Override
    public Providers buildKeyTemplate(final KeyMaterialSource q) throws GeneralSecurityException {
        switch (this.variant) {
            // Variants 9 and 12 delegate to their serializers, and other variants treat the key as
            // an AES-CMAC key.
            case 9:
                return TypedKeySerializer.serialize((TypedKey)q);
            case 12:
                return VariantKeySerializer.serialize((VariantKey)q);
            default: {
                final CmacKey key = (CmacKey)q;
                final BaseRequest keyBuilder = CmacKeyProto.newBuilder();
                final CmacParameters parameters = key.parameters;
                final BaseRequest paramsBuilder = CmacParamsProto.newBuilder();
                final int size = parameters.size;
                // copyOnWrite is called before each setter so the change lands in the builder's
                // own copy of the message rather than a shared one.
                paramsBuilder.copyOnWrite();
                CmacParamsProto.setSize((CmacParamsProto)paramsBuilder.message, size);
                final CmacParamsProto params = (CmacParamsProto)paramsBuilder.build();
                keyBuilder.copyOnWrite();
                CmacKeyProto.setParams((CmacKeyProto)keyBuilder.message, params);
                final byte[] keyBytes = ((CollectionSource)key.keyMaterial.keyBytes).toByteArray();
                // Copies the whole key, from offset 0 through its length, into the proto's byte
                // value.
                final ByteSlice keyValue = ByteString2.copyOf(0, keyBytes.length, keyBytes);
                keyBuilder.copyOnWrite();
                CmacKeyProto.setKeyValue((CmacKeyProto)keyBuilder.message, keyValue);
                // The record carries the AES-CMAC type URL, the proto bytes, the PRIMARY category,
                // the output type converted from the parameters' variant and the key's id
                // requirement.
                return Providers.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((CmacKeyProto)keyBuilder.build()).toByteString(), KeyCategory.PRIMARY, VariantConverter.toOutputType(key.parameters.variant), key.idRequirement);
            }
        }
    }

    static {
        VARIANT_0 = new TinkKeyManager(0);
        VARIANT_2 = new TinkKeyManager(2);
        VARIANT_3 = new TinkKeyManager(3);
        VARIANT_4 = new TinkKeyManager(4);
        VARIANT_5 = new TinkKeyManager(5);
        VARIANT_6 = new TinkKeyManager(6);
        VARIANT_7 = new TinkKeyManager(7);
    }
    
}
