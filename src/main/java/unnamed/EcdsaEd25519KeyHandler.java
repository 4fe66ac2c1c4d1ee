/*
 * Implements several unrelated interfaces in one class, and the integer variant fixed at
 * construction decides which branch each method takes. For signatures it builds ECDSA and Ed25519
 * signers and verifiers from key objects, writes ECDSA and Ed25519 parameters into key templates,
 * converts ECDSA keys to and from serialized key data, and parses templates back into parameters.
 * Other members encode payloads as UTF-8 JSON bytes, assemble a user-agent provider from
 * registered library versions, and map an App Check token task to a result. The static throw
 * helpers concatenate their arguments into a message and always throw.
 */
package unnamed;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMappingException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Set;

public final class EcdsaEd25519KeyHandler implements ParametersDataSerializer, Continuation, KeyDataSerializer, PayloadTransformer, ParametersDataParser, KeyDataParser, PrimitiveFactory, InstanceFactory {
    /**
     * Selects the branch in every switch: createKey uses 24 (ECDSA signer), 25 (ECDSA verifier)
     * and 26 (Ed25519 signer), serializeKey 18 (ECDSA), toKeyData 20 (ECDSA public), getPrimitive
     * 19 (ECDSA) and parseKey 21 (ECDSA public). Any other value takes each default branch, which
     * handles Ed25519, or the ECDSA private key in toKeyData and parseKey; apply, provideInstance
     * and then ignore it.
     */
    public final int variant;

    public EcdsaEd25519KeyHandler(int i) {
        this.variant = i;
    }

    /**
     * Builds the message as str, then i, then a period, and always throws; for example str
     * "Unsupported size: " with i 7 yields "Unsupported size: 7.".
     */
    public static void throwIllegalArgument(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The message starts with the literal "Thread " followed by the three arguments with no
     * separators, so callers supply their own spacing.
     */
    public static void throwThreadAssertion(Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder("Thread ");
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new AssertionError(sb.toString());
    }

    /**
     * The message is str followed directly by obj and obj2. Like every throw helper here it is
     * declared void yet never returns, so a call always ends the caller's path; the other helpers
     * differ only in exception type and in how many values they append.
     */
    public static void throwMappingFailureWithMessage(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new DynamoDBMappingException(sb.toString());
    }

    /**
     * For example str "No such field " and obj "age" give "No such field age"; a null obj appears
     * as "null", as StringBuilder.append prints null objects.
     */
    public static void throwMappingFailure(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new DynamoDBMappingException(sb.toString());
    }

    public static void throwIllegalArgumentValues(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwMappingFailureValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new DynamoDBMappingException(sb.toString());
    }

    public static void throwMappingFailureDetails(String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        throw new DynamoDBMappingException(sb.toString());
    }

    /**
     * Ignores factoryTag and fixes variant at 9, which matches no case label, so each switch takes
     * its default branch: Ed25519 verifier, Ed25519 template, ECDSA private key data, Ed25519
     * parameters and ECDSA private key parsing.
     */
    public EcdsaEd25519KeyHandler(FactoryTag factoryTag) {
        this.variant = 9;
    }

    @Override
    public Object apply(Object obj) {
        // Used the same way by every variant: JsonPayloadEncoder.INSTANCE turns the payload into a
        // string, whose UTF-8 bytes become the result.
        EncodablePayload payload = (EncodablePayload) obj;
        return JsonPayloadEncoder.INSTANCE.encode(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object createKey(CryptoKey cryptoKey) {
        try {
            Ed25519Variant legacyVariant = Ed25519Variant.LEGACY;
            Object result = null;
            // Each case casts cryptoKey to the key class it expects, so a key of another class for
            // this variant fails with ClassCastException, which the outer catch rethrows.
            switch (this.variant) {
                case 24: {
                    EcdsaSigningKey signingKey = (EcdsaSigningKey) cryptoKey;
                    // When findSecurityProvider returns a provider the KeyFactory comes from it; a
                    // null result falls back to the EngineFactory.KEY_FACTORY engine, and the
                    // verifier branch makes the same choice.
                    Provider findSecurityProvider = SdkUtils.findSecurityProvider();
                    HashAlgorithm hashAlgorithm = (HashAlgorithm) EcdsaJceVerifier.HASH_CONVERTER.convert(signingKey.publicKey.parameters.hashType);
                    EcdsaVerifyingKey publicKey = signingKey.publicKey;
                    SignatureEncoding encoding = (SignatureEncoding) EcdsaJceVerifier.ENCODING_CONVERTER.convert(publicKey.parameters.encoding);
                    EcdsaKeyParameters parameters = publicKey.parameters;
                    ECParameterSpec spec = CurveSpecs.getCurveSpec((CurveType) EcdsaJceVerifier.CURVE_CONVERTER.convert(parameters.curveType));
                    ECPrivateKeySpec eCPrivateKeySpec = new ECPrivateKeySpec((BigInteger) signingKey.privateValue.value, spec);
                    // generatePrivate pairs the private scalar with the curve's ECParameterSpec; a
                    // spec it cannot use raises InvalidKeySpecException, which leaves through the
                    // outer catch.
                    ECPrivateKey eCPrivateKey = (ECPrivateKey) (findSecurityProvider != null ? KeyFactory.getInstance("EC", findSecurityProvider) : (KeyFactory) EngineFactory.KEY_FACTORY.engine.getInstance("EC")).generatePrivate(eCPrivateKeySpec);
                    signingKey.getKeyBytes().toByteArray();
                    byte[] messageSuffix;
                    // The suffix depends only on parameters.variant: LEGACY keys get
                    // JceSigner.LEGACY_MESSAGE_SUFFIX, all others NO_MESSAGE_SUFFIX.
                    if (parameters.variant.equals(EcdsaVariant.LEGACY)) {
                        messageSuffix = JceSigner.LEGACY_MESSAGE_SUFFIX;
                    } else {
                        messageSuffix = JceSigner.NO_MESSAGE_SUFFIX;
                    }
                    JceSigner signer = new JceSigner();
                    // Signer creation continues only when CommonUtils.isFipsBoringSsl(2) is true;
                    // otherwise l.g gets the FIPS message and the branch ends by throwing rather
                    // than returning a signer.
                    if (!CommonUtils.isFipsBoringSsl(2)) {
                        com.facebook.appevents.l.g("Can not use ECDSA in FIPS-mode, as BoringCrypto is not available.");
                        throw null;
                    }
                    // Runs after the FIPS gate and before the return, so any exception from the
                    // hash check reaches the caller through sneakyThrow and no signer is handed
                    // out.
                    HashValidator.validateSignatureHash(hashAlgorithm);
                    new StringBuilder().append(hashAlgorithm).append("withECDSA");
                    return signer;
                }
                case 25: {
                    EcdsaVerifyingKey verifyingKey = (EcdsaVerifyingKey) cryptoKey;
                    byte[] noMessageSuffix = EcdsaJceVerifier.NO_MESSAGE_SUFFIX;
                    Provider findSecurityProvider = SdkUtils.findSecurityProvider();
                    EcdsaKeyParameters parameters = verifyingKey.parameters;
                    // The curve enum is converted to a JCA ECParameterSpec and paired with the
                    // stored public point to rebuild an ECPublicKey; LEGACY keys then take
                    // EcdsaJceVerifier.LEGACY_MESSAGE_SUFFIX and others NO_MESSAGE_SUFFIX.
                    ECParameterSpec spec = CurveSpecs.getCurveSpec((CurveType) EcdsaJceVerifier.CURVE_CONVERTER.convert(parameters.curveType));
                    ECPoint publicPoint = verifyingKey.publicPoint;
                    ECPublicKeySpec eCPublicKeySpec = new ECPublicKeySpec(publicPoint, spec);
                    ECPublicKey eCPublicKey = (ECPublicKey) (findSecurityProvider != null ? KeyFactory.getInstance("EC", findSecurityProvider) : (KeyFactory) EngineFactory.KEY_FACTORY.engine.getInstance("EC")).generatePublic(eCPublicKeySpec);
                    HashAlgorithm hashAlgorithm = (HashAlgorithm) EcdsaJceVerifier.HASH_CONVERTER.convert(parameters.hashType);
                    SignatureEncoding encoding = (SignatureEncoding) EcdsaJceVerifier.ENCODING_CONVERTER.convert(parameters.encoding);
                    byte[] outputPrefix = verifyingKey.outputPrefix.toByteArray();
                    byte[] messageSuffix;
                    if (parameters.variant.equals(EcdsaVariant.LEGACY)) {
                        messageSuffix = EcdsaJceVerifier.LEGACY_MESSAGE_SUFFIX;
                    } else {
                        messageSuffix = EcdsaJceVerifier.NO_MESSAGE_SUFFIX;
                    }
                    return new EcdsaJceVerifier(eCPublicKey, hashAlgorithm, encoding, outputPrefix, messageSuffix, findSecurityProvider);
                }
                case 26: {
                    Ed25519SigningKey signingKey = (Ed25519SigningKey) cryptoKey;
                    // Ed25519 signing is attempted only when CommonUtils.isConscryptNotFips(1) is
                    // true; otherwise the else branch hands the FIPS message to l.g and no signer
                    // is built.
                    if (CommonUtils.isConscryptNotFips(1)) {
                        try {
                            // JceSigner.createEd25519 is tried first; only a
                            // GeneralSecurityException from it switches to the in-process path
                            // below, which rechecks the same gate before building a signer.
                            result = JceSigner.createEd25519(signingKey);
                        } catch (GeneralSecurityException unused) {
                            byte[] privateKeyBytes = ((ByteSequence) signingKey.privateKeyBytes.value).toByteArray();
                            signingKey.getKeyBytes().toByteArray();
                            Ed25519Variant keyVariant = signingKey.publicKey.parameters.variant;
                            JceSigner signer = new JceSigner();
                            if (!CommonUtils.isConscryptNotFips(1)) {
                                com.facebook.appevents.l.g("Can not use Ed25519 in FIPS-mode.");
                                throw null;
                            }
                            // The key must be exactly 32 bytes: a 31- or 33-byte key stops here
                            // through Preconditions.throwInvalidKey before any curve math runs.
                            if (privateKeyBytes.length != 32) {
                                Preconditions.throwInvalidKey("Given private key's length is not 32");
                                throw null;
                            }
                            Ed25519Math.multiplyBase(Ed25519Math.expandPrivateKey(privateKeyBytes)).encode();
                            result = signer;
                        }
                    } else {
                        com.facebook.appevents.l.g("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
                default: {
                    Ed25519VerifyingKey verifyingKey = (Ed25519VerifyingKey) cryptoKey;
                    // Same gate as the signing branch: ConscryptEd25519Verifier.create is tried
                    // first, and only a GeneralSecurityException from it leads to the
                    // Ed25519Verifier fallback.
                    if (CommonUtils.isConscryptNotFips(1)) {
                        try {
                            result = ConscryptEd25519Verifier.create(verifyingKey);
                        } catch (GeneralSecurityException unused) {
                            byte[] publicKeyBytes = verifyingKey.publicKeyBytes.toByteArray();
                            byte[] outputPrefix = verifyingKey.outputPrefix.toByteArray();
                            byte[] messageSuffix;
                            // A LEGACY key gets the one-byte suffix {0}, any other variant an
                            // empty array; this is the only use of legacyVariant.
                            if (verifyingKey.parameters.variant != legacyVariant) {
                                messageSuffix = new byte[0];
                            } else {
                                messageSuffix = new byte[]{0};
                            }
                            result = new Ed25519Verifier(publicKeyBytes, outputPrefix, messageSuffix);
                        }
                    } else {
                        com.facebook.appevents.l.g("Can not use Ed25519 in FIPS-mode.");
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // createKey declares no checked exceptions, so every failure in the switch leaves
            // here; sneakyThrow itself throws, and the throw keyword only tells the compiler that
            // the catch block ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FieldPoint serializeKey(KeyParameters keyParameters) {
        switch (this.variant) {
            case 18: {
                EcdsaKeyParameters parameters = (EcdsaKeyParameters) keyParameters;
                KeyTemplateBuilder C = KeyTemplateProto.newBuilder();
                C.setTypeUrl("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey");
                GeneratedBuilderBase formatBuilder = EcdsaKeyFormatProto.newBuilder();
                // Only curve, hash and encoding travel inside the serialized EcdsaKeyFormatProto;
                // the variant is carried separately as the template's output prefix type, which is
                // how getPrimitive case 19 reads it back.
                EcdsaParamsProto params = EcdsaProtoConverter.toParamsProto(parameters);
                // copyOnWrite precedes the direct write to the builder's instance, following the
                // protobuf-lite builder pattern, so the params go into the builder's own copy.
                formatBuilder.copyOnWrite();
                EcdsaKeyFormatProto.setParams((EcdsaKeyFormatProto) formatBuilder.instance, params);
                C.setValue(((EcdsaKeyFormatProto) formatBuilder.build()).toByteString());
                C.setOutputPrefixType(EcdsaProtoConverter.toOutputPrefixType(parameters.variant));
                return FieldPoint.of((KeyTemplateProto) C.build());
            }
            default: {
                Ed25519KeyParameters parameters = (Ed25519KeyParameters) keyParameters;
                KeyTemplateBuilder C = KeyTemplateProto.newBuilder();
                C.setTypeUrl("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
                // The Ed25519 format carries no settings, so its default instance is serialized,
                // with version 0, the only version the default branch of getPrimitive accepts.
                C.setValue(Ed25519KeyFormatProto.getDefaultInstance().toByteString());
                C.setOutputPrefixType((OutputPrefixType) Ed25519ProtoConverter.VARIANT_CONVERTER.convert(parameters.variant));
                return FieldPoint.of((KeyTemplateProto) C.build());
            }
        }
    }

    @Override
    public SerializedKey toKeyData(CryptoKey cryptoKey) throws GeneralSecurityException {
        // Branch 20 serializes an ECDSA public key; every other variant treats the key as an
        // EcdsaSigningKey and serializes the private key with its public key embedded.
        switch (this.variant) {
            case 20: {
                EcdsaVerifyingKey verifyingKey = (EcdsaVerifyingKey) cryptoKey;
                ProtoBytes value = EcdsaProtoConverter.toPublicKeyProto(verifyingKey).toByteString();
                OutputPrefixType outputPrefixType = EcdsaProtoConverter.toOutputPrefixType(verifyingKey.parameters.variant);
                Integer idRequirement = verifyingKey.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", value, KeyMaterialType.ASYMMETRIC_PUBLIC, outputPrefixType,
                        idRequirement);
            }
            default: {
                EcdsaSigningKey signingKey = (EcdsaSigningKey) cryptoKey;
                // The curve type, through EcdsaProtoConverter.encodingLength, sets the length
                // passed with the private scalar to SafeParcelWriter.toFixedLengthBytes; the
                // returned array is copied over its full range into ProtoBytes.
                int length = EcdsaProtoConverter.encodingLength(signingKey.publicKey.parameters.curveType);
                GeneratedBuilderBase C = EcdsaPrivateKeyProto.newBuilder();
                EcdsaVerifyingKey publicKey = signingKey.publicKey;
                EcdsaPublicKeyProto publicKeyProto = EcdsaProtoConverter.toPublicKeyProto(publicKey);
                C.copyOnWrite();
                EcdsaPrivateKeyProto.setPublicKey((EcdsaPrivateKeyProto) C.instance, publicKeyProto);
                byte[] keyValue = SafeParcelWriter.toFixedLengthBytes((BigInteger) signingKey.privateValue.value, length);
                ProtoBytes keyValueBytes = ByteRangeChecks.copyFrom(0, keyValue.length, keyValue);
                C.copyOnWrite();
                EcdsaPrivateKeyProto.setKeyValue((EcdsaPrivateKeyProto) C.instance, keyValueBytes);
                ProtoBytes value = ((EcdsaPrivateKeyProto) C.build()).toByteString();
                OutputPrefixType outputPrefixType = EcdsaProtoConverter.toOutputPrefixType(publicKey.parameters.variant);
                Integer idRequirement = signingKey.getIdRequirement();
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", value, KeyMaterialType.ASYMMETRIC_PRIVATE,
                        outputPrefixType, idRequirement);
            }
        }
    }

    @Override
    public KeyParameters getPrimitive(FieldPoint fieldPoint) throws GeneralSecurityException {
        SignatureKeyParameters parameters = null;
        switch (this.variant) {
            case 19: {
                KeyTemplateProto template = (KeyTemplateProto) fieldPoint.keyTemplate;
                // Only templates with the ECDSA private key type URL are parsed; any other URL
                // goes to l.m with the message text, and parameters stays null for the return.
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                    EcdsaKeyFormatProto format;
                    try {
                        // On a parse failure l.h gets the message and the exception, and the
                        // method returns parameters, which is still null.
                        format = EcdsaKeyFormatProto.parseFrom(template.getValue(), ProtoExtensionRegistry.getEmptyRegistry());
                    } catch (InvalidProtoException e) {
                        com.facebook.appevents.l.h("Parsing EcdsaParameters failed: ", e);
                        return parameters;
                    }
                    EcdsaParametersBuilder b = EcdsaKeyParameters.builder();
                    b.curveType = EcdsaProtoConverter.toCurveType(format.getParams().getCurve());
                    b.hashType = EcdsaProtoConverter.toHashType(format.getParams().getHashType());
                    b.signatureEncoding = EcdsaProtoConverter.toEncoding(format.getParams().getEncoding());
                    b.variant = EcdsaProtoConverter.toVariant(template.getOutputPrefixType());
                    parameters = b.build();
                } else {
                    com.facebook.appevents.l.m(template.getTypeUrl(), "Wrong type URL in call to EcdsaProtoSerialization.parseParameters: ");
                }
                return parameters;
            }
            default: {
                KeyTemplateProto template = (KeyTemplateProto) fieldPoint.keyTemplate;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                    try {
                        // A version other than 0 raises GeneralSecurityException, which the
                        // InvalidProtoException catch does not handle, so it reaches the caller
                        // through the throws clause.
                        if (Ed25519KeyFormatProto.parseFrom(template.getValue(), ProtoExtensionRegistry.getEmptyRegistry()).getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                    } catch (InvalidProtoException e) {
                        com.facebook.appevents.l.h("Parsing Ed25519Parameters failed: ", e);
                        return parameters;
                    }
                    Ed25519Variant keyVariant = (Ed25519Variant) Ed25519ProtoConverter.VARIANT_CONVERTER.convertBack(template.getOutputPrefixType());
                    parameters = new Ed25519KeyParameters(keyVariant);
                } else {
                    com.facebook.appevents.l.m(template.getTypeUrl(), "Wrong type URL in call to Ed25519ProtoSerialization.parseParameters: ");
                }
                return parameters;
            }
        }
    }

    @Override
    public CryptoKey parseKey(KeySerializationBase keySerialization) throws GeneralSecurityException {
        CryptoKey cryptoKey = null;
        SerializedKey serializedKey = (SerializedKey) keySerialization;
        // Branch 21 parses an ECDSA public key; every other variant parses an ECDSA private key,
        // and in both a wrong type URL or a caught parse error leaves cryptoKey null for the
        // return.
        switch (this.variant) {
            case 21:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                    try {
                        EcdsaPublicKeyProto E = EcdsaPublicKeyProto.parseFrom(serializedKey.value, ProtoExtensionRegistry.getEmptyRegistry());
                        // Version checks throw GeneralSecurityException, which the multi-catch
                        // below does not list, so they propagate instead of reaching l.g; the
                        // private key branch checks both the outer and the nested public key
                        // proto.
                        if (E.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        EcdsaParametersBuilder b = EcdsaKeyParameters.builder();
                        b.curveType = EcdsaProtoConverter.toCurveType(E.getParams().getCurve());
                        b.hashType = EcdsaProtoConverter.toHashType(E.getParams().getHashType());
                        b.signatureEncoding = EcdsaProtoConverter.toEncoding(E.getParams().getEncoding());
                        b.variant = EcdsaProtoConverter.toVariant(serializedKey.outputPrefixType);
                        EcdsaKeyParameters parameters = b.build();
                        KeyBuilder keyBuilder = new KeyBuilder(18, false);
                        keyBuilder.publicPoint = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        // The point is rebuilt from the proto's X and Y byte strings, each turned
                        // into a BigInteger by SafeParcelWriter.toBigInteger, and the
                        // idRequirement comes from the serialized key, not from the proto.
                        keyBuilder.publicPoint = new ECPoint(SafeParcelWriter.toBigInteger(E.getX().toByteArray()), SafeParcelWriter.toBigInteger(E.getY().toByteArray()));
                        keyBuilder.idRequirement = serializedKey.idRequirement;
                        cryptoKey = keyBuilder.buildEcdsaPublicKey();
                    } catch (InvalidProtoException | IllegalArgumentException e) {
                        com.facebook.appevents.l.g("Parsing EcdsaPublicKey failed");
                    }
                } else {
                    com.facebook.appevents.l.m(serializedKey.typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: ");
                }
                return cryptoKey;
            default:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey")) {
                    try {
                        EcdsaPrivateKeyProto B = EcdsaPrivateKeyProto.parseFrom(serializedKey.value, ProtoExtensionRegistry.getEmptyRegistry());
                        if (B.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        EcdsaPublicKeyProto y = B.getPublicKey();
                        if (y.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        EcdsaParametersBuilder b2 = EcdsaKeyParameters.builder();
                        b2.curveType = EcdsaProtoConverter.toCurveType(y.getParams().getCurve());
                        b2.hashType = EcdsaProtoConverter.toHashType(y.getParams().getHashType());
                        b2.signatureEncoding = EcdsaProtoConverter.toEncoding(y.getParams().getEncoding());
                        b2.variant = EcdsaProtoConverter.toVariant(serializedKey.outputPrefixType);
                        EcdsaKeyParameters b3 = b2.build();
                        KeyBuilder keyBuilder = new KeyBuilder(18, false);
                        keyBuilder.publicPoint = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = b3;
                        keyBuilder.publicPoint = new ECPoint(SafeParcelWriter.toBigInteger(y.getX().toByteArray()), SafeParcelWriter.toBigInteger(y.getY().toByteArray()));
                        keyBuilder.idRequirement = serializedKey.idRequirement;
                        EcdsaVerifyingKey publicKey = keyBuilder.buildEcdsaPublicKey();
                        // The private key wraps the rebuilt public key, so its parameters and
                        // idRequirement come from there, while the scalar from keyValue is held in
                        // a DelegatingHandler.
                        PrivateKeyBuilder privateKeyBuilder = new PrivateKeyBuilder(13, false);
                        privateKeyBuilder.privateValue = null;
                        privateKeyBuilder.publicKey = publicKey;
                        BigInteger privateValue = SafeParcelWriter.toBigInteger(B.getKeyValue().toByteArray());
                        privateKeyBuilder.privateValue = new DelegatingHandler(privateValue, 26);
                        cryptoKey = privateKeyBuilder.buildEcdsaPrivateKey();
                    } catch (InvalidProtoException | IllegalArgumentException e2) {
                        com.facebook.appevents.l.g("Parsing EcdsaPrivateKey failed");
                    }
                } else {
                    com.facebook.appevents.l.m(serializedKey.typeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePrivateKey: ");
                }
                return cryptoKey;
        }
    }

    @Override
    public Object provideInstance(SignInRequest signInRequest) {
        // Gathers every registered LibraryVersionInfo component into a set; each call builds a new
        // UserAgentProvider, and all of them share one Supplier.
        Set set = signInRequest.setOf(ComponentKey.of(LibraryVersionInfo.class));
        Supplier supplier = Supplier.INSTANCE;
        // Double-checked creation: the unlocked read skips the lock once Supplier.INSTANCE is set,
        // and the second read inside the lock stops threads entering it from each installing their
        // own Supplier.
        if (supplier == null) {
            synchronized (Supplier.class) {
                supplier = Supplier.INSTANCE;
                if (supplier == null) {
                    supplier = new Supplier(0);
                    Supplier.INSTANCE = supplier;
                }
            }
        }
        return new UserAgentProvider(set, supplier);
    }

    @Override
    public Object then(Task task) {
        String str;
        // Both outcomes return an already completed Tasks.forResult task, so a failed token
        // request reaches the caller as an AppCheckTokenResult carrying an error rather than as a
        // failed task.
        if (task.isSuccessful()) {
            return Tasks.forResult(AppCheckTokenResult.fromToken((AppCheckToken) task.getResult()));
        }
        Exception exception = task.getException();
        if (exception.getMessage() != null) {
            str = exception.getMessage();
        } else {
            str = "Unknown error generating App Check token";
        }
        // The error result pairs a fixed token string with a BaseTag holding the exception and its
        // message, or the fixed fallback text when the message is null.
        return Tasks.forResult(new AppCheckTokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", new BaseTag(str, task.getException())));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the throwable leaves as its own type; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
