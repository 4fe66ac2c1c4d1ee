/*
 * Pairs a string label with an integer kind and reuses that pair for several unrelated jobs. The
 * kind picks the branch in execute, getName, toString and getIdToken. Other instance methods read
 * label directly: as an HMAC algorithm name for HKDF extract and expand, as a source name in
 * settings-response logs, as a log prefix, as a string sent in a binder transaction, or as text
 * that consumePrefix and trimLeadingSpaces shorten in place. The static helpers add Crashlytics
 * headers, build a metadata map and format log text without touching instance state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModeHolder implements Command, TaskCall, JsonBody {
   
   public static final ModeHolder TINK_VARIANT_0;
   public static final ModeHolder CRUNCHY_VARIANT_0;
   public static final ModeHolder LEGACY_VARIANT_0;
   public static final ModeHolder NO_PREFIX_VARIANT_0;
   public static final ModeHolder TINK_VARIANT_1;
   public static final ModeHolder CRUNCHY_VARIANT_1;
   public static final ModeHolder NO_PREFIX_VARIANT_1;
   public static final ModeHolder SHA256_DIGEST;
   public static final ModeHolder SHA384_DIGEST;
   public static final ModeHolder SHA512_DIGEST;
   public static final ModeHolder TINK_VARIANT_3;
   public static final ModeHolder NO_PREFIX_VARIANT_3;
   public static final ModeHolder TINK_VARIANT_4;
   public static final ModeHolder CRUNCHY_VARIANT_4;
   public static final ModeHolder NO_PREFIX_VARIANT_4;
   public static final ModeHolder TINK_VARIANT_5;
   public static final ModeHolder CRUNCHY_VARIANT_5;
   public static final ModeHolder NO_PREFIX_VARIANT_5;
   public static final ModeHolder TINK_VARIANT_6;
   public static final ModeHolder NO_PREFIX_VARIANT_6;
   public static final ModeHolder TINK_VARIANT_7;
   public static final ModeHolder CRUNCHY_VARIANT_7;
   public static final ModeHolder NO_PREFIX_VARIANT_7;
   /**
    * Not final, because consumePrefix and trimLeadingSpaces replace it with a shorter string.
    */
   public String label;
   public final int kind;
   public static volatile ClientHandle cachedClient;
   public static final Object lock;
   
   /**
    * Kind 8: when the source is a reference, the label is the string ContextStrings resolves from
    * the context; otherwise it is the source value itself.
    */
   public ModeHolder(Context context, ValueSource source) {
      this.kind = 8;
      this.label = source.isReference() ? ContextStrings.resolve(context, source.getValue()) : source.getValue();
   }

   /**
    * Kind 13 leaves label null. consumePrefix and trimLeadingSpaces then throw
    * NullPointerException, while getIdToken simply omits tenantId.
    */
   public ModeHolder() {
      this.kind = 13;
   }

   public ModeHolder(String label, NetworkClient client) {
      this.kind = 9;
      this.label = label;
   }

   /**
    * Optional headers are added only when their value is non-null. The client type, client
    * version, Accept and device-model headers are added on every call, and the installation id is
    * fetched through the provider each time.
    */
   public static void addCrashlyticsHeaders(HttpRequest httpRequest, CrashlyticsMetadata crashlyticsMetadata) {
      String headerValue = crashlyticsMetadata.googleAppId;
      if (headerValue != null) {
         httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", headerValue);
      }

      httpRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
      httpRequest.header("X-CRASHLYTICS-API-CLIENT-VERSION", "21.1.0");
      httpRequest.header("Accept", "application/json");
      httpRequest.header("X-CRASHLYTICS-DEVICE-MODEL", crashlyticsMetadata.deviceModel);
      headerValue = crashlyticsMetadata.osBuildVersion;
      if (headerValue != null) {
         httpRequest.header("X-CRASHLYTICS-OS-BUILD-VERSION", headerValue);
      }

      headerValue = crashlyticsMetadata.osDisplayVersion;
      if (headerValue != null) {
         httpRequest.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", headerValue);
      }

      headerValue = crashlyticsMetadata.installIdProvider.fetchInstallIds().installationId;
      if (headerValue != null) {
         httpRequest.header("X-CRASHLYTICS-INSTALLATION-ID", headerValue);
      }

   }

   /**
    * source is stored as decimal text, so 4 becomes "4". instance is added only when it is neither
    * null nor empty, so callers cannot assume that key exists.
    */
   public static HashMap buildMetadataMap(CrashlyticsMetadata crashlyticsMetadata) {
      HashMap map = new HashMap<>();
      map.put("build_version", crashlyticsMetadata.buildVersion);
      map.put("display_version", crashlyticsMetadata.displayVersion);
      map.put("source", Integer.toString(crashlyticsMetadata.source));
      String instance = crashlyticsMetadata.instanceId;
      if (!TextUtils.isEmpty(instance)) {
         map.put("instance", instance);
      }

      return map;
   }

   /**
    * Formatting runs only when args are given, so with no args a '%' in formatString stays as
    * written. On a bad pattern the raw pattern is kept and the args are appended: tag "T", pattern
    * "n=%d" and args {"x"} give "T : n=%d [x]".
    */
   public static String formatMessage(String tag, String formatString, Object... args) {
      if (args.length > 0) {
         try {
            formatString = String.format(Locale.US, formatString, args);
         } catch (IllegalFormatException e) {
            Log.e("PlayCore", "Unable to format ".concat(formatString), e);
            formatString = LogMessageBuilder.concat(formatString, " [", TextUtils.join(", ", args), "]");
         }
      }
      return StringBuilderHelper.concat(tag, " : ", formatString);
   }
   
   @Override
   public final void accept(Object o, Object taskSource) {

      // Writes the callback binder first and the label second, then sends transaction code 5, so
      // the remote side must read them in that order. Any failure, checked or not, leaves through
      // rethrow unchanged.
      try {
         TaskCompletionSource tcs = (TaskCompletionSource) taskSource;
         ServiceClient clientConnection = (ClientConnectionImpl) o;
         int maxRetry = ConsentInfoClient.MAX_RETRY;
         TaskBinderCallback tr = new TaskBinderCallback(tcs, 0);
         ServiceProxy service = (ServiceStub) clientConnection.getService();
         String label = this.label;
         Parcel session = service.obtainData();
         ParcelHelper.writeBinder(session, tr);
         session.writeString(label);
         service.transactRemote(session, 5);
      } catch (Throwable g) {
         throw rethrow(g);
      }
   }
   
   /**
    * label is used only to name the source in log messages. Codes 200 to 203 are parsed as JSON;
    * any other code, or a body that is not valid JSON, is logged and yields null, so callers must
    * handle null.
    */
   public final JSONObject parseSettingsResponse(HttpResponse httpResponse) {
      String label = this.label;
      int code = httpResponse.code;
      ErrorListener logger = ErrorListener.instance;
      logger.debug("Settings response code was: " + code);
      if (code == 200 || code == 201 || code == 202 || code == 203) {
         String body = httpResponse.body;
         try {
            return new JSONObject(body);
         } catch (Exception e) {
            logger.error("Failed to parse settings JSON from ".concat(label), e);
            logger.error("Settings response " + body, (Throwable)null);
            return null;
         }
      } else {
         String message = LogMessageBuilder.joinWithNumber(code, "Settings request failed; (status: ", ") from ", label);
         // Level 6 is Log.ERROR, so the failure reaches logcat only when the logger allows error
         // output.
         if (logger.isLoggable(6)) {
            Log.e("FirebaseCrashlytics", message, (Throwable)null);
         }
         return null;
      }
   }
   
   /**
    * On a match the prefix is cut from label: label "abc" with s "ab" becomes "c" and true is
    * returned. An empty s always matches and leaves label unchanged.
    */
   public boolean consumePrefix(String s) {
      if (label.startsWith(s)) {
         label = label.substring(s.length());
         return true;
      } else {
         return false;
      }
   }
   
   public void trimLeadingSpaces() {
      if (label.startsWith(" ")) {
         // Strips only the space character, one at a time, so "  x" becomes "x" while a leading
         // tab stays.
         while (label.startsWith(" ")) {
            label = label.substring(1);
         }
      }
   }
   
   @Override
   public void execute() {
       // Kind 10 sets the user id, kind 11 sets the first custom dimension, and every other kind
       // stores label as the app version.
       switch (this.kind) {
           case 10: {
              final String str = label;
               // A user id is accepted only before initialization and only if GaValidator passes
               // it. On either failure a warning is logged and the stored id is left unchanged.
               if (SdkState.isAlreadyInitialized(true, false, "")) {
                   SdkUtils.logWarning("A custom user id must be set before SDK is initialized.");
               } else if (!GaValidator.isValidUserId(str, false)) {
                   SdkUtils.logWarning("Validation fail - user id: id cannot be (null), empty or above 64 characters.");
               } else {
                   SdkState.instance.userId = (str == null ? "" : str);
               }
               break;
           }
           case 11: {
               final String str = label;
               // A null or empty value skips the membership test and is stored, which clears the
               // dimension, while a non-empty value must appear in customDimension01Values. The
               // value is persisted only once LocalStore is ready.
               if (!TextUtils.isEmpty((CharSequence)str) && !ArrayUtil.containsString(str, SdkState.instance.customDimension01Values)) {
                   SdkUtils.logWarning("Could not set custom01 dimension value to '" + str + "'. Value not found in available custom01 dimension values");
               }
               else {
                   SdkState.instance.customDimension01 = str;
                   if (LocalStore.instance.ready) {
                       LocalStore.setState("dimension01", str);
                   }
               }
               break;
           }
           default:
               AppInfo.appVersion = label;
               break;
       }
   }
   
   public byte[] getHmacKdfId() {
      final String algorithm = this.label;
      // Each case is the hash code of one supported name, and equals then confirms it, so another
      // string with the same hash falls through to the error. An unknown name reaches l.g and
      // returns null if that call returns.
      switch (algorithm.hashCode()) {
          case 984523022:
              if (algorithm.equals("HmacSha256")) {
                  return HpkeIds.HKDF_SHA256;
              }
              break;
          case 984524074:
              if (algorithm.equals("HmacSha384")) {
                  return HpkeIds.HKDF_SHA384;
              }
              break;
          case 984525777:
              if (algorithm.equals("HmacSha512")) {
                  return HpkeIds.HKDF_SHA512;
              }
              break;
      }
      com.facebook.appevents.l.g("Could not determine HPKE KDF ID");
      return null;
   }
   
   public void logInfo(final String s, final Object... array) {
      if (Log.isLoggable("PlayCore", 4)) {
         Log.i("PlayCore", formatMessage(this.label, s, array));
      }
   }

   @Override
   public String getName() {
       // Returns the name of the branch that execute runs for the same kind.
       switch (this.kind) {
           case 11:
               return "setCustomDimension01";
           case 10:
               return "configureUserId";
           default:
               return "setAppVersion";
       }
   }
   
   // HKDF expand step: output blocks are chained HMACs over the previous block, the info and a counter byte.
   public byte[] hkdfExpand(final int size, final byte[] key, final byte[] info) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      final ConfigHolder factory = ConfigHolder.MAC;
      final String label = this.label;
      final List emptyList = Collections.EMPTY_LIST;
      final Mac mac = (Mac)factory.getCipherProvider(label);
      // Output is limited to 255 MAC blocks because the counter is a single byte, so a 32-byte MAC
      // allows up to 8160 bytes. Larger sizes reach l.g and return null if that call returns.
      if (size > mac.getMacLength() * 255) {
         com.facebook.appevents.l.g("size too large");
         return null;
      }
      final byte[] result = new byte[size];
      mac.init(new SecretKeySpec(key, label));
      // The first round hashes an empty previous block, and each later round feeds back the block
      // the previous round produced.
      byte[] block = new byte[0];
      int counter = 1;
      int offset = 0;
      while (true) {
         mac.update(block);
         mac.update(info);
         mac.update((byte)counter);
         block = mac.doFinal();
         final int length = block.length;
         final int end = offset + length;
         // Full blocks are copied until the next one would reach size, and the last block is cut
         // short. Size 40 with a 32-byte MAC copies 32 bytes from block 1 and 8 from block 2. Size
         // 0 still computes one block and returns an empty array.
         if (end >= size) {
            break;
         }
         System.arraycopy(block, 0, result, offset, length);
         counter++;
         offset = end;
      }
      System.arraycopy(block, 0, result, offset, size - offset);
      return result;
   }
   
   public byte[] hmacDigest(final byte[] data, byte[] salt) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      final ConfigHolder factory = ConfigHolder.MAC;
      final String label = this.label;
      final List emptyList = Collections.EMPTY_LIST;
      final Mac mac = (Mac)factory.getCipherProvider(label);
      // A null or empty salt is replaced by a zero-filled key as long as the MAC output, as in the
      // HKDF extract step, and label names the key algorithm.
      if (salt != null && salt.length != 0) {
         mac.init(new SecretKeySpec(salt, label));
      }
      else {
         mac.init(new SecretKeySpec(new byte[mac.getMacLength()], label));
      }
      return mac.doFinal(data);
   }
   
   @Override
   public String toString() {
       // Kinds 0 to 7 print their label; other kinds fall back to Object.toString.
       switch (this.kind) {
           case 0:
           case 1:
           case 2:
           case 3:
           case 4:
           case 5:
           case 6:
           case 7:
              return this.label;
           default: {
               return super.toString();
           }
       }
   }
   
   @Override
   public String getIdToken() throws JSONException {
       // Kind 14 builds a refresh-token request body. Every other kind includes tenantId only when
       // label is non-empty, and the checks on the constant clientType and recaptchaVersion
       // strings always pass, so both keys are always present.
       switch (this.kind) {
           case 14: {
               final JSONObject jSONObject = new JSONObject();
               jSONObject.put("grantType", "refresh_token");
               jSONObject.put("refreshToken", (Object)this.label);
               return jSONObject.toString();
           }
           default: {
               final JSONObject jSONObject = new JSONObject();
               final String nonEmpty = this.label;
               if (!TextUtils.isEmpty((CharSequence)nonEmpty)) {
                   jSONObject.put("tenantId", (Object)nonEmpty);
               }
               if (!TextUtils.isEmpty((CharSequence)"CLIENT_TYPE_ANDROID")) {
                   jSONObject.put("clientType", (Object)"CLIENT_TYPE_ANDROID");
               }
               if (!TextUtils.isEmpty((CharSequence)"RECAPTCHA_ENTERPRISE")) {
                   jSONObject.put("recaptchaVersion", (Object)"RECAPTCHA_ENTERPRISE");
               }
               return jSONObject.toString();
           }
       }
   }
   
   // Rethrows any throwable unchecked, so accept() need not declare it.
   private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
      // The cast to T is unchecked, so the original throwable propagates with its own type; accept
      // writes throw rethrow(g) only so the catch block ends in a throw.
      throw (T) t;
   }
   
   static {
      // The constants use the three-argument constructor, which stores label and kind without any
      // check.
      TINK_VARIANT_0 = new ModeHolder("TINK", 0, false);
      CRUNCHY_VARIANT_0 = new ModeHolder("CRUNCHY", 0, false);
      LEGACY_VARIANT_0 = new ModeHolder("LEGACY", 0, false);
      NO_PREFIX_VARIANT_0 = new ModeHolder("NO_PREFIX", 0, false);
      TINK_VARIANT_1 = new ModeHolder("TINK", 1, false);
      CRUNCHY_VARIANT_1 = new ModeHolder("CRUNCHY", 1, false);
      NO_PREFIX_VARIANT_1 = new ModeHolder("NO_PREFIX", 1, false);
      SHA256_DIGEST = new ModeHolder("SHA256", 2, false);
      SHA384_DIGEST = new ModeHolder("SHA384", 2, false);
      SHA512_DIGEST = new ModeHolder("SHA512", 2, false);
      TINK_VARIANT_3 = new ModeHolder("TINK", 3, false);
      NO_PREFIX_VARIANT_3 = new ModeHolder("NO_PREFIX", 3, false);
      TINK_VARIANT_4 = new ModeHolder("TINK", 4, false);
      CRUNCHY_VARIANT_4 = new ModeHolder("CRUNCHY", 4, false);
      NO_PREFIX_VARIANT_4 = new ModeHolder("NO_PREFIX", 4, false);
      TINK_VARIANT_5 = new ModeHolder("TINK", 5, false);
      CRUNCHY_VARIANT_5 = new ModeHolder("CRUNCHY", 5, false);
      NO_PREFIX_VARIANT_5 = new ModeHolder("NO_PREFIX", 5, false);
      TINK_VARIANT_6 = new ModeHolder("TINK", 6, false);
      NO_PREFIX_VARIANT_6 = new ModeHolder("NO_PREFIX", 6, false);
      TINK_VARIANT_7 = new ModeHolder("TINK", 7, false);
      CRUNCHY_VARIANT_7 = new ModeHolder("CRUNCHY", 7, false);
      NO_PREFIX_VARIANT_7 = new ModeHolder("NO_PREFIX", 7, false);
      lock = new Object();
   }

   /**
    * Kind 16 prefixes the label with the process uid and pid and skips validation. Every other
    * kind passes label through Preconditions2.validateString first.
    */
   public ModeHolder(String label, int kind) {
       this.kind = kind;
       switch (kind) {
           case 16:
               this.label = Errors.concat("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                       .concat(label);
               return;
           default:
               Preconditions2.validateString(label);
               this.label = label;
               return;
       }
   }

   public ModeHolder(String label, int kind, boolean flag) {
       this.kind = kind;
       this.label = label;
   }
   
}
