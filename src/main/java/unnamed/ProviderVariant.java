/*
 * Acts as several single-method strategies at once: a Tink HMAC parameters serializer, a key
 * parser, a key-material converter, a module-version chooser and a measurement flag reader. The
 * int type code picks the branch in selectModule and getFlagValue. toKeyMaterial, parseKey and
 * serializeParameters take the same path for every type. The shared instances VARIANT_0 to
 * VARIANT_7 carry codes 0 through 7. No method writes instance state, so the fixed instances can
 * be shared freely.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;

public final class ProviderVariant implements
    ParametersParser,
    ModuleVersionPolicy,
    KeyFactoryFunction,
    KeyParser,
    FlagSupplier,
    KeyCreator {

    public static final ProviderVariant VARIANT_0 = new ProviderVariant(0);
    public static final ProviderVariant VARIANT_1 = new ProviderVariant(1);
    public static final ProviderVariant VARIANT_2 = new ProviderVariant(2);
    public static final ProviderVariant VARIANT_3 = new ProviderVariant(3);
    public static final ProviderVariant VARIANT_4 = new ProviderVariant(4);
    public static final ProviderVariant VARIANT_5 = new ProviderVariant(5);
    public static final ProviderVariant VARIANT_6 = new ProviderVariant(6);
    public static final ProviderVariant VARIANT_7 = new ProviderVariant(7);
    
    /**
     * Branch selector for selectModule and getFlagValue; a code with no matching case falls into
     * each method's default branch.
     */
    public final int type;

    public ProviderVariant(int type) {
        this.type = type;
    }

    @Override
    public KeyMaterialSource toKeyMaterial(Providers providers) throws GeneralSecurityException {
        return KeyMaterialConverter.convert(providers);
    }

    @Override
    public Object parseKey(KeyMaterialSource var) throws GeneralSecurityException {
        // The default and case 11 share one body, so every type deserializes; an input that is not
        // a SerializedKey fails the cast with ClassCastException.
        switch (type) {
            default:
            case 11:
                return KeyDeserializer.deserialize((SerializedKey) var);
        }
    } 

    @Override
    public ParametersSerialization serializeParameters(ParametersBase params) throws GeneralSecurityException {
        // The caller must pass an HmacParameterSet; the output prefix kind is derived from its
        // variant and returned beside the bytes, not inside them.
        HmacParameterSet format = (HmacParameterSet) params;
        OutputPrefixKind parameters = HmacProtoConverter.toOutputPrefix(format.variant);
        @SuppressWarnings("unchecked")
        BaseRequest hmacKeyBuilder = HmacKeyFormatProto.newBuilder();
        @SuppressWarnings("unchecked")
        BaseRequest paramsBuilder = HmacParamsProto.newBuilder();
        int tagSize = format.tagSize;
        // copyOnWrite runs before each direct setter on builder.instance so the write lands on the
        // builder's own message.
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.instance, tagSize);
        @SuppressWarnings("unchecked") HashTypeProto hashType = (HashTypeProto) HmacProtoConverter.HASH_TYPES.toProto(format.hashType);
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.instance, hashType);
        // The params message is built before nesting, so tag size and hash must both be set above
        // this build.
        @SuppressWarnings("unchecked") HmacParamsProto hmacParams = (HmacParamsProto) paramsBuilder.build();
        hmacKeyBuilder.copyOnWrite();
        HmacKeyFormatProto.setParams((HmacKeyFormatProto) hmacKeyBuilder.instance, hmacParams);
        // The key size goes into the key format itself, not into the nested params.
        @SuppressWarnings("unchecked") int version = format.keySize;
        hmacKeyBuilder.copyOnWrite();
        HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) hmacKeyBuilder.instance, version);
        @SuppressWarnings("unchecked") HmacKeyFormatProto hmacKey = (HmacKeyFormatProto) hmacKeyBuilder.build();
        byte[] serialized = hmacKey.toByteArray();
        // The serialized bytes hold params and key size; the type URL names the HMAC key type they
        // belong to.
        return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", parameters, serialized);
    }

    @Override
    public ModuleSelection selectModule(Context context, String moduleId, ModuleVersions versions) {
        int type = this.type;

        ModuleSelection result;
        int selection;
        switch (type) {
            // Type 8 takes any nonzero local version without asking for the remote one; only when
            // local is 0 does it query remote with true.
            case 8: {
                result = new ModuleSelection();
                if ((result.localVersion = versions.localVersion(context, moduleId)) != 0) {
                    result.selection = -1;
                    return result;
                }

                if ((result.remoteVersion = versions.remoteVersion(context, moduleId, true)) != 0) {
                    result.selection = 1;
                    return result;
                }
                // Reached only when local and remote are both 0; selection keeps whatever
                // ModuleSelection's constructor gave it.
                break;
            }

            default: {
                result = new ModuleSelection();
                result.localVersion = versions.localVersion(context, moduleId);
                if (result.localVersion != 0) {
                    // The third argument is false when a local version exists and true only when
                    // there is none.
                    result.remoteVersion = versions.remoteVersion(context, moduleId, false);
                }
                else {
                    result.remoteVersion = versions.remoteVersion(context, moduleId, true);
                }

                // Both versions 0 yields selection 0 and skips the comparison.
                if (result.localVersion == 0) {
                    if (result.remoteVersion == 0) {
                        selection = 0;
                        result.selection = selection;
                        return result;
                    }
                }

                // Ties favour local: local 7, remote 7 gives -1; local 3, remote 9 gives 1; local
                // 0, remote 4 gives 1.
                int choice = result.localVersion >= result.remoteVersion ? -1 : 1;

                result.selection = choice;
                break;
            }
        }

        return result;
    }

    @Override
    public Object getFlagValue() {
        switch (type) {
            case 0: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                // Default 120000 is returned when no other value for the flag is available.
                return (Long) FlagFactory.INSTANCE.longFlag(56, "measurement.sgtm.upload.retry_interval", 120000L).get();
            }

            case 1: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(53, "measurement.sgtm.upload.min_delay_after_background", 600000L).get();
            }

            case 2: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                return (Long) FlagFactory.INSTANCE.longFlag(32, "measurement.upload.realtime_upload_interval", 10000L).get();
            }

            case 3: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                // The long is narrowed to int, so a stored value outside int range wraps instead
                // of failing.
                return (int) ((Long) FlagFactory.INSTANCE.longFlag(17, "measurement.lifetimevalue.max_currency_tracked", 4L).get())
                        .longValue();
            }

            case 4: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                return (int) ((Long) FlagFactory.INSTANCE.longFlag(23, "measurement.upload.max_item_scoped_custom_parameters", 27L).get())
                        .longValue();
            }

            case 5: {
                List flags = MeasurementFlags.ALL;
                FlagDefaults.SUPPLIER.get();
                return (String) FlagFactory.INSTANCE.stringFlag(31, "measurement.rb.attribution.app_allowlist", "").get();
            }

            case 6: {
                List flags = MeasurementFlags.ALL;
                ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagSupplier.INSTANCE.supplier.value;
                // Types 6 and 7 read a static FLAG on ServiceFlags or ClientFlags rather than
                // going through FlagFactory.
                return (Boolean) ServiceFlags.FLAG.get();
            }

            // Type 7 and any code not listed above, such as 8, land here.
            default: {
                List flags = MeasurementFlags.ALL;
                ClientFlags clientFlags = (ClientFlags) ClientFlagSupplier.INSTANCE.supplier.value;
                return (Boolean) ClientFlags.FLAG.get();
            }
        }
    }

}
