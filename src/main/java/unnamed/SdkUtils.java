/*
 * Collects independent static helpers: string and Murmur3-style hashing, thread-pool sizing from a
 * flag, SQLite change counting, AWS request marshallers, security-provider lookup, GameAnalytics
 * logging, bounded system-property parsing, hex conversion, Cronet telemetry setup and a FIPS
 * compatibility check. Each helper takes its inputs as arguments and returns or logs its result;
 * none of the shown methods calls another except the logging, hashing and property pairs. The
 * marshallers share one shape: reject null, build a DefaultRequest with method and path, write
 * JSON into a StringWriter, set Content-Length from its UTF-8 bytes, and add a Content-Type only
 * when none is present.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import ads_mobile_sdk.FlagReader;
import ads_mobile_sdk.FlagTypes;

import com.amazonaws.DefaultRequest;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.services.cognitosync.model.DescribeDatasetRequest;
import com.amazonaws.services.dynamodbv2.model.BatchGetItemRequest;
import com.amazonaws.services.dynamodbv2.model.KeysAndAttributes;
import com.amazonaws.services.kms.model.CreateAliasRequest;
import com.amazonaws.services.kms.model.ListKeyPoliciesRequest;
import com.amazonaws.services.pinpoint.model.UpdateApplicationSettingsRequest;
import com.amazonaws.services.pinpoint.model.WriteApplicationSettingsRequest;
import com.amazonaws.transform.Marshaller;
import com.amazonaws.util.StringInputStream;
import com.amazonaws.util.StringUtils;
import com.amazonaws.util.json.AwsJsonWriter;
import com.amazonaws.util.json.JsonUtils;

import java.io.StringWriter;
import java.security.Provider;
import java.security.Security;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.chromium.net.impl.ImplVersion;

public abstract class SdkUtils implements Marshaller {

    /**
     * Searched in this order by findSecurityProvider, so the first installed name wins.
     */
    public static final String[] PROVIDER_NAMES = new String[]{
            "GmsCore_OpenSSL",
            "AndroidOpenSSL",
            "Conscrypt",
    };

    /**
     * Passes result as the starting value and 31 as the multiplier to StringHashing.hash.
     */
    public static int hashString(String string, int result) {
        return StringHashing.hash(result, 31, string);
    }

    public static final BoundedCache CACHE = new BoundedCache(16);
    /**
     * Volatile so a write made on one thread is visible to readers on other threads.
     */
    public static volatile BaseTag cachedSettingsA = null;
    public static volatile BaseTag cachedSettingsB = null;
    public static final Object LOCK = new Object();

    /**
     * Sets keep-alive from the gad:thread_keep_alive_time flag, defaulting to 10 seconds, then
     * fixes both core and maximum size to coreSize.
     */
    public static void configurePool(ThreadPoolExecutor input, int coreSize, FlagReader config) {
        if (config == null) {
            // throw null raises a NullPointerException when no flag reader is given.
            throw null;
        }
        input.setKeepAliveTime(DurationValue.toMillis(((DurationValue) config.getFlag("gad:thread_keep_alive_time", new DurationValue(IntBase.toDuration(10, DurationUnitKind.SECONDS)), FlagTypes.DURATION)).raw), TimeUnit.MILLISECONDS);
        // Order matters because ThreadPoolExecutor rejects a core above the maximum and a maximum
        // below the core: max 4 with coreSize 8 raises max first, max 8 with coreSize 2 lowers
        // core first.
        if (coreSize > input.getMaximumPoolSize()) {
            input.setMaximumPoolSize(coreSize);
            input.setCorePoolSize(coreSize);
        } else {
            input.setCorePoolSize(coreSize);
            input.setMaximumPoolSize(coreSize);
        }
    }

    public static void logError(String s) {
        // Logs through logMessage at level 1 with the error prefix prepended.
        logMessage(1, "Error/GameAnalytics: ".concat(s));
    }

    public static final int countChanges(Schema schema) {
        // SQLite's changes() gives the rows changed by the most recent statement on this
        // connection; the first column is narrowed to int.
        SqlStatement statement = schema.prepare("SELECT changes()");
        Throwable throwable = null;
        try {
            statement.step();
            int j = (int) statement.getLong(0);
            return j;
        } catch (Throwable error) {
            // Recording the error lets closeFinally know whether the block failed before it closes
            // the statement.
            throwable = error;
            throw error;
        } finally {
            ResourceUtils.closeFinally(statement, throwable);
        }
    }

    public static boolean isAndroidOOrLater() {
        // API level 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Builds a GET whose path has pool, identity and dataset name substituted; a null value
     * becomes an empty path segment.
     */
    public static DefaultRequest marshallDescribeDatasetRequest(DescribeDatasetRequest describeDatasetRequest) {
        if (describeDatasetRequest == null) {
            // The null return runs only if failClientArgument returns normally.
            ArgumentChecks.failClientArgument("Invalid argument passed to marshall(DescribeDatasetRequest)");
            return null;
        } else {
            DefaultRequest defaultRequest = new DefaultRequest(describeDatasetRequest, "AmazonCognitoSync");
            defaultRequest.setHttpMethod(HttpMethodName.GET);
            String uRIpattern = "/identitypools/{IdentityPoolId}/identities/{IdentityId}/datasets/{DatasetName}";
            uRIpattern = uRIpattern.replace("{IdentityPoolId}", describeDatasetRequest.getIdentityPoolId() == null ? "" : StringUtils.fromString(describeDatasetRequest.getIdentityPoolId()));
            uRIpattern = uRIpattern.replace("{IdentityId}", describeDatasetRequest.getIdentityId() == null ? "" : StringUtils.fromString(describeDatasetRequest.getIdentityId()));
            // Content-Type defaults to JSON 1.1 only when setPathAndHasHeader returns false.
            if (!AttributeWriter.setPathAndHasHeader(uRIpattern, "{DatasetName}", describeDatasetRequest.getDatasetName() != null ? StringUtils.fromString(describeDatasetRequest.getDatasetName()) : "", defaultRequest, "Content-Type")) {
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.1");
            }
            return defaultRequest;
        }
    }

    /**
     * POSTs to / with the BatchGetItem target; the body holds RequestItems, one member per table,
     * plus ReturnConsumedCapacity when set.
     */
    public static DefaultRequest marshallBatchGetItemRequest(BatchGetItemRequest batchGetItemRequest) {
        if (batchGetItemRequest == null) {
            ArgumentChecks.failClientArgument("Invalid argument passed to marshall(BatchGetItemRequest)");
            return null;
        } else {
            DefaultRequest defaultRequest = new DefaultRequest(batchGetItemRequest, "AmazonDynamoDB");
            defaultRequest.addHeader("X-Amz-Target", "DynamoDB_20120810.BatchGetItem");
            defaultRequest.setHttpMethod(HttpMethodName.POST);
            defaultRequest.setResourcePath("/");
            try {
                StringWriter stringWriter = new StringWriter();
                AwsJsonWriter awsJsonWriter = JsonUtils.getJsonWriter(stringWriter);
                awsJsonWriter.beginObject();
                String EssentialBaseTag;
                if (batchGetItemRequest.getRequestItems() != null) {
                    Map entry = batchGetItemRequest.getRequestItems();
                    awsJsonWriter.name("RequestItems");
                    awsJsonWriter.beginObject();
                    Iterator iterator = entry.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Entry entry1 = (Entry) iterator.next();
                        KeysAndAttributes requestItemsValue = (KeysAndAttributes) entry1.getValue();
                        // A null KeysAndAttributes skips the entry entirely, key included, so the
                        // JSON can hold fewer tables than the map.
                        if (requestItemsValue != null) {
                            EssentialBaseTag = (String) entry1.getKey();
                            awsJsonWriter.name(EssentialBaseTag);
                            
                            // The writer instance is created on first use and reused on later
                            // calls.
                            if (KeysAndAttributesWriter.instance == null) {
                                KeysAndAttributesWriter.instance = new KeysAndAttributesWriter(15);
                            }
                            KeysAndAttributesWriter.instance.getClass();
                            KeysAndAttributesWriter.write(requestItemsValue, awsJsonWriter);
                        }
                    }

                    awsJsonWriter.endObject();
                }

                if (batchGetItemRequest.getReturnConsumedCapacity() != null) {
                    EssentialBaseTag = batchGetItemRequest.getReturnConsumedCapacity();
                    awsJsonWriter.name("ReturnConsumedCapacity");
                    awsJsonWriter.value(EssentialBaseTag);
                }

                awsJsonWriter.endObject();
                awsJsonWriter.close();
                EssentialBaseTag = stringWriter.toString();
                // Content-Length counts UTF-8 bytes, not chars: a body with one 'é' adds 2 bytes
                // for 1 char.
                byte[] content = EssentialBaseTag.getBytes(StringUtils.UTF8);
                defaultRequest.setContent(new StringInputStream(EssentialBaseTag));
                defaultRequest.addHeader("Content-Length", Integer.toString(content.length));
            } catch (Throwable error) {
                ErrorLogger.report(AttributeWriter.appendMessage(error, new StringBuilder("Unable to marshall request to JSON: ")), error);
                return null;
            }

            // DynamoDB gets JSON 1.0 here while the other marshallers use 1.1; the default applies
            // only if nothing set Content-Type earlier.
            if (!defaultRequest.getHeaders().containsKey("Content-Type")) {
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.0");
            }

            return defaultRequest;
        }
    }

    /**
     * POSTs to / with the KMS CreateAlias target; AliasName and TargetKeyId are each omitted when
     * null, so an empty request serializes as {}.
     */
    public static DefaultRequest marshallCreateAliasRequest(CreateAliasRequest createAliasRequest) {
        if (createAliasRequest == null) {
            ArgumentChecks.failClientArgument("Invalid argument passed to marshall(CreateAliasRequest)");
            return null;
        } else {
            DefaultRequest defaultRequest = new DefaultRequest(createAliasRequest, "AWSKMS");
            defaultRequest.addHeader("X-Amz-Target", "TrentService.CreateAlias");
            defaultRequest.setHttpMethod(HttpMethodName.POST);
            defaultRequest.setResourcePath("/");
            try {
                StringWriter stringWriter = new StringWriter();
                AwsJsonWriter awsJsonWriter = JsonUtils.getJsonWriter(stringWriter);
                awsJsonWriter.beginObject();
                String EssentialBaseTag;
                if (createAliasRequest.getAliasName() != null) {
                    EssentialBaseTag = createAliasRequest.getAliasName();
                    awsJsonWriter.name("AliasName");
                    awsJsonWriter.value(EssentialBaseTag);
                }

                if (createAliasRequest.getTargetKeyId() != null) {
                    EssentialBaseTag = createAliasRequest.getTargetKeyId();
                    awsJsonWriter.name("TargetKeyId");
                    awsJsonWriter.value(EssentialBaseTag);
                }

                awsJsonWriter.endObject();
                awsJsonWriter.close();
                EssentialBaseTag = stringWriter.toString();
                byte[] content = EssentialBaseTag.getBytes(StringUtils.UTF8);
                defaultRequest.setContent(new StringInputStream(EssentialBaseTag));
                defaultRequest.addHeader("Content-Length", Integer.toString(content.length));
            } catch (Throwable error) {
                ErrorLogger.report(AttributeWriter.appendMessage(error, new StringBuilder("Unable to marshall request to JSON: ")), error);
                return null;
            }

            if (!defaultRequest.getHeaders().containsKey("Content-Type")) {
                // Added only when the request has no Content-Type yet.
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.1");
            }

            return defaultRequest;
        }
    }

    /**
     * Same shape as CreateAlias, writing KeyId, Limit as a JSON number, and Marker, each only when
     * non-null.
     */
    public static DefaultRequest marshallListKeyPoliciesRequest(ListKeyPoliciesRequest listKeyPoliciesRequest) {
        if (listKeyPoliciesRequest == null) {
            ArgumentChecks.failClientArgument("Invalid argument passed to marshall(ListKeyPoliciesRequest)");
            return null;
        } else {
            DefaultRequest defaultRequest = new DefaultRequest(listKeyPoliciesRequest, "AWSKMS");
            defaultRequest.addHeader("X-Amz-Target", "TrentService.ListKeyPolicies");
            defaultRequest.setHttpMethod(HttpMethodName.POST);
            defaultRequest.setResourcePath("/");
            try {
                StringWriter stringWriter = new StringWriter();
                AwsJsonWriter awsJsonWriter = JsonUtils.getJsonWriter(stringWriter);
                awsJsonWriter.beginObject();
                String EssentialBaseTag;
                if (listKeyPoliciesRequest.getKeyId() != null) {
                    EssentialBaseTag = listKeyPoliciesRequest.getKeyId();
                    awsJsonWriter.name("KeyId");
                    awsJsonWriter.value(EssentialBaseTag);
                }

                Integer limit;
                if (listKeyPoliciesRequest.getLimit() != null) {
                    limit = listKeyPoliciesRequest.getLimit();
                    awsJsonWriter.name("Limit");
                    awsJsonWriter.value(limit);
                }

                if (listKeyPoliciesRequest.getMarker() != null) {
                    EssentialBaseTag = listKeyPoliciesRequest.getMarker();
                    awsJsonWriter.name("Marker");
                    awsJsonWriter.value(EssentialBaseTag);
                }

                awsJsonWriter.endObject();
                awsJsonWriter.close();
                EssentialBaseTag = stringWriter.toString();
                byte[] content = EssentialBaseTag.getBytes(StringUtils.UTF8);
                defaultRequest.setContent(new StringInputStream(EssentialBaseTag));
                defaultRequest.addHeader("Content-Length", Integer.toString(content.length));
            } catch (Throwable error) {
                ErrorLogger.report(AttributeWriter.appendMessage(error, new StringBuilder("Unable to marshall request to JSON: ")), error);
                return null;
            }

            if (!defaultRequest.getHeaders().containsKey("Content-Type")) {
                // Added only when the request has no Content-Type yet.
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.1");
            }

            return defaultRequest;
        }
    }

    /**
     * PUTs to the app's settings path; the body is the nested settings request written directly,
     * with no outer wrapper, and is empty when that request is null.
     */
    public static DefaultRequest marshallUpdateApplicationSettingsRequest(UpdateApplicationSettingsRequest updateApplicationSettingsRequest) {
        if (updateApplicationSettingsRequest == null) {
            ArgumentChecks.failClientArgument("Invalid argument passed to marshall(UpdateApplicationSettingsRequest)");
            return null;
        } else {
            DefaultRequest defaultRequest = new DefaultRequest(updateApplicationSettingsRequest, "AmazonPinpoint");
            defaultRequest.setHttpMethod(HttpMethodName.PUT);
            String uRIpattern = "/v1/apps/{application-id}/settings";
            uRIpattern = uRIpattern.replace("{application-id}", updateApplicationSettingsRequest.getApplicationId() == null ? "" : StringUtils.fromString(updateApplicationSettingsRequest.getApplicationId()));
            defaultRequest.setResourcePath(uRIpattern);

            try {
                StringWriter stringWriter = new StringWriter();
                AwsJsonWriter awsJsonWriter = JsonUtils.getJsonWriter(stringWriter);
                if (updateApplicationSettingsRequest.getWriteApplicationSettingsRequest() != null) {
                    WriteApplicationSettingsRequest writeApplicationSettingsRequest = updateApplicationSettingsRequest.getWriteApplicationSettingsRequest();
                    
                    // The writer instance is created on first use and reused on later calls.
                    if (ErrorListener.instance == null) {
                        ErrorListener.instance = new ErrorListener(22);
                    }
                    ErrorListener.instance.getClass();
                    ErrorListener.write(writeApplicationSettingsRequest, awsJsonWriter);
                }

                awsJsonWriter.close();
                // uRIpattern now holds the JSON text; the path was already applied to the request
                // above.
                uRIpattern = stringWriter.toString();
                byte[] content = uRIpattern.getBytes(StringUtils.UTF8);
                defaultRequest.setContent(new StringInputStream(uRIpattern));
                defaultRequest.addHeader("Content-Length", Integer.toString(content.length));
            } catch (Throwable error) {
                ErrorLogger.report(AttributeWriter.appendMessage(error, new StringBuilder("Unable to marshall request to JSON: ")), error);
                return null;
            }

            if (!defaultRequest.getHeaders().containsKey("Content-Type")) {
                defaultRequest.addHeader("Content-Type", "application/x-amz-json-1.1");
            }

            return defaultRequest;
        }
    }

    /**
     * Returns the first provider installed under a name in PROVIDER_NAMES, or null when none is.
     */
    public static Provider findSecurityProvider() {
        // The bound 3 equals PROVIDER_NAMES' length; adding a name requires changing it.
        for(int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(PROVIDER_NAMES[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    /**
     * After mapping level through ordinalOf, ordinal 0 logs as error, 1 as warning, 2 as info, 3
     * as debug, and any other value is dropped, all under tag GameAnalytics.
     */
    public static void logMessage(int level, String log) {
        int ordinal = AttributeWriter.ordinalOf(level);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                    Log.d("GameAnalytics", log);
                    return;
                }
                Log.i("GameAnalytics", log);
                return;
            }
            Log.w("GameAnalytics", log);
            return;
        }
        Log.e("GameAnalytics", log);
    }

    // Murmur3 mixing step applied to a hash code
    public static int mixHash(int it) {
        // The products are computed in long and truncated back to int, so overflow wraps exactly
        // as 32-bit arithmetic would.
        return (int) (Integer.rotateLeft((int) (it * -862048943L), 15) * 461845907L);
    }

    public static int hashOf(Object value) {
        // null hashes as 0 and mixHash(0) is 0, so null matches any value whose hashCode is 0.
        return mixHash(value == null ? 0 : value.hashCode());
    }

    /**
     * Returns defaultValue when the property is unset or unreadable, without range-checking it; a
     * non-numeric value or one outside the inclusive minValue..maxValue range throws
     * IllegalStateException, for example 5 against 1..4.
     */
    public static final long getSystemPropertyLong(String name, final long defaultValue, final long minValue, final long maxValue) {
        int dir = SystemProps.state;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            // an unreadable property counts as unset
        }
        if (value == null) {
            return defaultValue;
        }
        // A value such as "12x" yields null here and triggers the unrecognized-value error.
        final Long longValue = StringParsing.toLongOrNull(value);
        if (longValue == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + '\'').toString());
        }
        final long result = longValue.longValue();
        if (!((minValue <= result && result <= maxValue))) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue + ", but is '" + result + '\'').toString());
        }
        return result;
    }

    public static final int getSystemPropertyInt(final int defaultValue, final int minValue, final String name) {
        // The second argument is not a lower bound: bit 8 chooses the upper bound, so 8 allows up
        // to Integer.MAX_VALUE and 0 caps at 2097150, while the lower bound is always 1.
        return (int) getSystemPropertyLong(name, defaultValue, 1L, (minValue & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    public static void logWarning(String s) {
        // Logs through logMessage at level 2 with the warning prefix prepended.
        logMessage(2, "Warning/GameAnalytics: ".concat(s));
    }

    public static TelemetryLogger createTelemetryClient(Context context, CronetSourceKind defaultCronetSource) {
        // Telemetry defaults on only for the platform or Play Services Cronet sources.
        boolean telemetryEnabled = defaultCronetSource == CronetSourceKind.CRONET_SOURCE_PLATFORM || defaultCronetSource == CronetSourceKind.CRONET_SOURCE_PLAY_SERVICES;
        SharedPreferences preferences = CronetPrefs.getPreferences(context);
        // A stored android.net.http.EnableTelemetry preference overrides the source-based default.
        boolean telemetryEnabledInSettings = preferences.getBoolean("android.net.http.EnableTelemetry", telemetryEnabled);
        ImplVersion.getCronetVersion();
        return KeyMaterialSource.create(context, false, telemetryEnabledInSettings);
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first: -1 gives "ff" and 10 gives
     * "0a"; an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns negative bytes into 0..255, so v >> 4 stays within 0..15 and indexes
            // the table.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Accepts either letter case because Character.digit does: "0aFF" yields bytes 10 and -1.
     */
    public static byte[] hexToBytes(String s) {
        // Odd length is rejected before any character is parsed.
        if ((s.length() & 1) != 0) {
            ArgumentChecks.failIllegalArgument("Expected a string of even length");
            return null;
        }
        byte[] result = new byte[s.length() >> 1];
        for (int i = 0; i < result.length; i++) {
            int hi = Character.digit(s.charAt(i + i), 16);
            int lo = Character.digit(s.charAt(i + i + 1), 16);
            // Character.digit returns -1 for any character that is not a hex digit.
            if (hi == -1 || lo == -1) {
                ArgumentChecks.failIllegalArgument("input is not hexadecimal");
                return null;
            }
            // hi*16+lo lies in 0..255; the byte cast maps 128..255 to -128..-1.
            result[i] = (byte) (hi * 16 + lo);
        }
        return result;
    }

    /**
     * Version 1 is compatible only when FIPS-only mode is off; any other version is compatible
     * when that mode is off, or when it is on and Conscrypt reports a BoringSSL FIPS build.
     */
    public static boolean isFipsCompatible(int tinkConfigVersion) {
        if (tinkConfigVersion - 1 != 0) {
            if (FipsStatus.isFipsOnly()) {
                Boolean fipsBuild;
                try {
                    // Reflection keeps Conscrypt optional; any failure to find or invoke the
                    // method counts as not a FIPS build.
                    fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", null)
                            .invoke(null, null);
                } catch (Exception e) {
                    FipsStatus.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build.");
                    fipsBuild = Boolean.FALSE;
                }
                if (!fipsBuild) {
                    return false;
                }
            }
        } else if (FipsStatus.isFipsOnly()) {
            return false;
        }
        return true;
    }
}
