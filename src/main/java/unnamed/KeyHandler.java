/*
 * Bundles several key-handling and configuration callbacks into one class whose int kind picks the
 * behavior in the methods that switch on it. It parses key formats, keys and parameters, and
 * serializes parameters. It also wraps a keyset's enabled primitives into a set indexed by output
 * prefix, builds an API call task, and reports whether the process may be killed based on its
 * memory importance. Finally, it reads measurement configuration flags with built-in defaults.
 * Shared static instances cover kinds 0, 1, 2, 3, 6, 7 and 14, and newAesCmacKey creates a kind-15
 * instance after checking the AES-CMAC prerequisites.
 */
package unnamed;

import android.app.ActivityManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class KeyHandler
    implements KeyFormatParser, TaskProvider, KeyParser, ParametersSerializer, ParametersParser,
        PrimitiveWrapper, KeyCreator, ValueSupplier2, FlagSupplier {

  public static final KeyHandler KIND_ZERO = new KeyHandler(0);
  public static final KeyHandler KIND_ONE = new KeyHandler(1);
  public static final KeyHandler KIND_TWO = new KeyHandler(2);
  public static final KeyHandler KIND_THREE = new KeyHandler(3);
  public static final KeyHandler KIND_SIX = new KeyHandler(6);
  public static final KeyHandler KIND_SEVEN = new KeyHandler(7);
  public static final KeyHandler KIND_FOURTEEN = new KeyHandler(14);

  /**
   * Selects the branch in parseKey, parseParameters and getConfigFlag; the other methods ignore
   * it.
   */
  public final int kind;

  public static KeyHandler newAesCmacKey(AesCmacKey keyData, Provider provider) {
    KeyHandler key = new KeyHandler(15);
    // Returns null with a message when FIPS compatibility fails or the provider offers no AESCMAC
    // Mac; otherwise it validates the parameters and builds an AES key spec from the secret bytes
    // before returning.
    if (SdkUtils.isFipsCompatible(1)) {
      try {
        Mac.getInstance("AESCMAC", provider);
      } catch (NoSuchAlgorithmException e) {
         com.facebook.appevents.l.h("AES-CMAC not available.", e);
         return null;
      }
      keyData.parameters.validate();
      new SecretKeySpec(
          ((CollectionSource) (keyData.secret.value)).toByteArray(), "AES");

      return key;
    } else {
       com.facebook.appevents.l.g("Cannot use AES-CMAC in FIPS-mode.");
       return null;
    }
  }

  public KeyHandler(int i) {
    this.kind = i;
  }

  @Override
  public KeyMaterialSource parseKeyFormat(Providers source) throws GeneralSecurityException {
    return KeyFormats.parse(source);
  }

  @Override
  public Object parseKey(KeyMaterialSource cVar) throws InvalidAlgorithmParameterException {
    // Kind 4 builds from AlternateKeyFormat; every other kind casts to DefaultKeyFormat, so a
    // mismatched format throws ClassCastException.
    switch (kind) {
      case 4:
        return AlternateKeyFactory.create((AlternateKeyFormat) cVar);
      default: return DefaultKeyFactory.create((DefaultKeyFormat) cVar);
    }
  }

  @Override
  public Object wrap(ClientSettings primitives, MessengerIpcClient registry) throws GeneralSecurityException {
    // Without a valid primary, the method returns null instead of throwing.
    if (KeysetValidator.hasValidPrimary(primitives)) {
      PrefixMapBuilder builder = new PrefixMapBuilder(1);
      int i = 0;
      while (i < ((List) primitives.entries).size()) {
        ParsedKey entry = primitives.getEntry(i);
        // Only enabled entries are constructed and added; the others are skipped.
        if (entry.status == LogHelper.ENABLED) {
          WrappedPrimitive primitive = (WrappedPrimitive) registry.constructPrimitive(entry);
          KeyMaterialSource key = entry.key;
          CollectionSource outputPrefix;
          // The output prefix comes from a controller-backed key's controller or from a
          // PrefixedKey; any other key class throws, naming the class and its parameters.
          if (key instanceof ControllerBackedResult) {
            outputPrefix = ((ControllerBackedResult) key).getController().getOutputPrefix();
          } else {
            if (!(key instanceof PrefixedKey)) {
              Class keyClass = key.getClass();
              throw new GeneralSecurityException(StringUtil.concat("Cannot get output prefix for key of class ",
                  keyClass.getName(), " with parameters ", String.valueOf(key.getParameters())));
            }
            outputPrefix = ((PrefixedKey) key).getOutputPrefix();
          }
          // Keyed by output prefix and carrying the entry id.
          builder.put(outputPrefix, new PrefixedPrimitive(primitive, entry.id));
        }
        i = i + 1;
      }
      primitives.getPrimary();
      return new PrefixedPrimitiveSet(builder.build());
    } else {
      com.facebook.appevents.l.g("keyset doesn't contain a valid primary key");
      return null;
    }
  }

  @Override
  public Task executeTask(ApiCaller caller) {
    ApiCallBuilder builder = ApiCallBuilder.create();
    builder.features = ApiFeatures.REQUIRED;
    // Marks the call with required features and method key 6710, then executes it through the
    // caller with 0 as the first argument.
    builder.methodKey = 6710;
    return caller.execute(0, builder.build());
  }

  @Override
  public SerializedParameters serializeParameters(KeyParameters v) throws GeneralSecurityException {
    return ParameterSerializer.serialize((SerializableParameters) v);
  }

  @Override
  public KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
    KmsAeadParameters parameters;
    switch (kind) {
      // Kind 8 handles KMS AEAD. A wrong type URL goes to Checks.illegalArgument; a proto parse
      // failure throws.
      case 8:
        parameters = null;
        String typeUrl = (String) serialization.typeUrl;
        // If Preconditions.illegalArgument returns instead of throwing, parameters stays null and
        // null is returned.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
          Preconditions.illegalArgument("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
        } else {
          KmsAeadKeyFormat parseFrom;
          try {
            ByteString value = (ByteString) serialization.value;
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            parseFrom = KmsAeadKeyFormat.parseFrom(value, registry);
          } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
          }

          String keyUri = parseFrom.getKeyUri();
          OutputPrefixType outputPrefixType = (OutputPrefixType) serialization.outputPrefixType;
          LogHelper variant;
          // TINK output maps to TINK_PREFIX_6 and RAW to NO_PREFIX_6; any other prefix type
          // throws.
          if (outputPrefixType == OutputPrefixType.TINK) {
            variant = LogHelper.TINK_PREFIX_6;
          } else {
            if (outputPrefixType == OutputPrefixType.RAW) {
              variant = LogHelper.NO_PREFIX_6;
            } else {
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
            }
          }
          parameters = new KmsAeadParameters(keyUri, variant);
        }
        return parameters;
      // Kind 10 uses the alternate parser; every kind other than 8 and 10 uses the default one.
      case 10:
        return AlternateParametersParser.parse(serialization);
      default: return DefaultParametersParser.parse(serialization);
    }
  }

  @Override
  public Object get() {
    ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
    boolean z = true;
    try {
      // A runtime failure while reading memory state makes the answer false, so the process is not
      // killed.
      ActivityManager.getMyMemoryState(processInfo);
    } catch (RuntimeException e) {
      Log.w("PhenotypeProcessReaper", "Failed to retrieve memory state, not killing process.", e);
      z = false;
    }
    if (z) {
      int importance = processInfo.importance;
      int length = String.valueOf(importance).length();
      // Capacity is the digit count of importance plus 17, the length of the fixed prefix;
      // importance 100 gives 20.
      StringBuilder message = new StringBuilder(length + 17);
      message.append("Memory state is: ");
      message.append(importance);
      Log.i("PhenotypeProcessReaper", message.toString());
      // Only processes at background importance or lower may be killed.
      z = processInfo.importance >= 400;
    }
    // Boxed as Object to fit the supplier interface.
    return new Boolean(z);
  }

  @Override
  public Object getConfigFlag() {
    switch (kind) {
      case 0:
        {
          List flags = FlagRegistry.FLAGS;
          FlagSnapshot.CURRENT.get();
          return (String)
              ProtoConstants.DEFAULT_CONFIG.getOrCreateStringEntry(47, "45787041", "com.example.shopone:100,com.example.shoptwo:100,com.example.bankone:100").get();
        }
      case 1:
        {
          List flags = FlagRegistry.FLAGS;
          FlagSnapshot.CURRENT.get();
          // Default is 86400000 ms, one day.
          return (Long) ProtoConstants.DEFAULT_CONFIG.getOrCreateLongEntry(5, "measurement.config.cache_time", 86400000L).get();
        }
      case 2:
        {
          List flags = FlagRegistry.FLAGS;
          FlagSnapshot.CURRENT.get();
          // Default is 43200000 ms, twelve hours.
          return (Long) ProtoConstants.DEFAULT_CONFIG.getOrCreateLongEntry(68, "measurement.upload.backoff_period", 43200000L).get();
        }
      case 6:
        {
          List flags = FlagRegistry.FLAGS;
          FlagSnapshot.CURRENT.get();
          // The long value is narrowed to int; the default is 3000 ms.
          return (int) ((Long) ProtoConstants.DEFAULT_CONFIG.getOrCreateLongEntry(29, "measurement.rb.attribution.notify_app_delay_millis", 3000L).get())
              .longValue();
        }
      default:
        {
          List flags = FlagRegistry.FLAGS;
          BooleanFlags flag = (BooleanFlags) BooleanFlagSupplier.INSTANCE.delegate.value;
          return (Boolean) BooleanFlags.FLAG.get();
        }
    }
  }
}
