/*
 * Holds an int type and a string label, and reuses that pair for unrelated jobs chosen by the type
 * or by the interface a caller goes through. The constants fix labels for types 0 to 8, which
 * toString returns as they are. As a logger the label prefixes each message, and as a joiner it
 * separates items. As a task call it is written into a binder transaction. As a command it either
 * opens and prepares the local event database or sets a custom dimension. Type never changes after
 * construction, but label is public and mutable, and every method reads it when called.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogHelper implements Command, TaskCall, ValueSupplier2, JsonBody {
    /**
     * The same text under different types, such as TINK at types 1, 5, 6, 7 and 8, gives separate
     * objects. Since equals is not overridden, they compare unequal even though toString prints
     * the same label.
     */
    public static final LogHelper SHA1_TYPE = new LogHelper("SHA1", 0, false);
    public static final LogHelper SHA224_TYPE = new LogHelper("SHA224", 0, false);
    public static final LogHelper SHA256_TYPE = new LogHelper("SHA256", 0, false);
    public static final LogHelper SHA384_TYPE = new LogHelper("SHA384", 0, false);
    public static final LogHelper SHA512_TYPE = new LogHelper("SHA512", 0, false);
    public static final LogHelper TINK_PREFIX_1 = new LogHelper("TINK", 1, false);
    public static final LogHelper CRUNCHY_PREFIX_1 = new LogHelper("CRUNCHY", 1, false);
    public static final LogHelper NO_PREFIX_1 = new LogHelper("NO_PREFIX", 1, false);
    public static final LogHelper IEEE_P1363_SIG = new LogHelper("IEEE_P1363", 2, false);
    public static final LogHelper DER_SIG = new LogHelper("DER", 2, false);
    public static final LogHelper ASSUME_AES_GCM = new LogHelper("ASSUME_AES_GCM", 3, false);
    public static final LogHelper ASSUME_XCHACHA20POLY1305 = new LogHelper("ASSUME_XCHACHA20POLY1305", 3, false);
    public static final LogHelper ASSUME_CHACHA20POLY1305 = new LogHelper("ASSUME_CHACHA20POLY1305", 3, false);
    public static final LogHelper ASSUME_AES_CTR_HMAC = new LogHelper("ASSUME_AES_CTR_HMAC", 3, false);
    public static final LogHelper ASSUME_AES_EAX = new LogHelper("ASSUME_AES_EAX", 3, false);
    public static final LogHelper ASSUME_AES_GCM_SIV = new LogHelper("ASSUME_AES_GCM_SIV", 3, false);
    public static final LogHelper ENABLED = new LogHelper("ENABLED", 4, false);
    public static final LogHelper DISABLED = new LogHelper("DISABLED", 4, false);
    public static final LogHelper DESTROYED = new LogHelper("DESTROYED", 4, false);
    public static final LogHelper TINK_PREFIX_5 = new LogHelper("TINK", 5, false);
    public static final LogHelper CRUNCHY_PREFIX_5 = new LogHelper("CRUNCHY", 5, false);
    public static final LogHelper NO_PREFIX_5 = new LogHelper("NO_PREFIX", 5, false);
    public static final LogHelper TINK_PREFIX_6 = new LogHelper("TINK", 6, false);
    public static final LogHelper NO_PREFIX_6 = new LogHelper("NO_PREFIX", 6, false);
    public static final LogHelper TINK_PREFIX_7 = new LogHelper("TINK", 7, false);
    public static final LogHelper CRUNCHY_PREFIX_7 = new LogHelper("CRUNCHY", 7, false);
    public static final LogHelper NO_PREFIX_7 = new LogHelper("NO_PREFIX", 7, false);
    public static final LogHelper TINK_PREFIX_8 = new LogHelper("TINK", 8, false);
    public static final LogHelper CRUNCHY_PREFIX_8 = new LogHelper("CRUNCHY", 8, false);
    public static final LogHelper LEGACY_PREFIX_8 = new LogHelper("LEGACY", 8, false);
    public static final LogHelper NO_PREFIX_8 = new LogHelper("NO_PREFIX", 8, false);
    /**
     * Selects the branch taken in the constructors, getName, execute and toString.
     */
    public final int type;
    public String label;
    /**
     * Type 19 builds a prefix from the process UID and PID and appends the label to it. Any other
     * type passes the label to Preconditions2.checkNotNull and stores it unchanged.
     */
    public LogHelper(String label, int type) {
        this.type = type;
        switch (type) {
            case 19:
                this.label = Errors.concat("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ").concat(label);
                return;
            default:
                Preconditions2.checkNotNull(label);
                this.label = label;
                return;
        }
    }
    /**
     * Only type 18 gets a label, the UID and PID prefix followed by PhoneskyVerificationUtils.
     * Other types leave label null, which warn would then print as null before each message.
     */
    public LogHelper(int type) {
        this.type = type;
        switch (type) {
            case 18:
                this.label = Errors.concat("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ").concat("PhoneskyVerificationUtils");
                return;
            default:
                return;
        }
    }
    /**
     * Used by the constants: the label is stored exactly as given, with no prefix and no null
     * check, and the boolean is never read.
     */
    public LogHelper(String label, int type, boolean ignored) {
        this.type = type;
        this.label = label;
    }
    /**
     * Formats only when args is non-empty, so a call with no args keeps any percent sign
     * literally. On a bad pattern the raw format is kept and the args are appended in brackets:
     * tag Net, format %d ms and arg x fail conversion and give Net : %d ms [x].
     */
    public static String formatMessage(String tag, String format, Object... args) {
        if (args.length > 0) {
            try { format = String.format(Locale.US, format, args); }
            catch (IllegalFormatException e) { Log.e("PlayCore", "Unable to format ".concat(format), e); format = LogMessageBuilder.concat(format, " [", TextUtils.join(", ", args), "]"); }
        }
        return StringBuilderHelper.concat(tag, " : ", format);
    }
    /**
     * Writes the items separated by label, with nothing before the first or after the last: a
     * comma-space label over a, 1, b gives a, 1, b. Items that are not a CharSequence go through
     * toString, and a null item throws from requireNonNull. An empty iterator leaves the builder
     * unchanged. The IOException catch exists only because Appendable.append declares it.
     */
    public final void appendJoined(StringBuilder builder, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                Object o = iterator.next(); Objects.requireNonNull(o); ((Appendable) builder).append(o instanceof CharSequence ? (CharSequence) o : o.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) label);
                    Object o2 = iterator.next(); Objects.requireNonNull(o2); ((Appendable) builder).append(o2 instanceof CharSequence ? (CharSequence) o2 : o2.toString());
                }
            }
        } catch (IOException e) { Preconditions.fail(e); }
    }
    /**
     * Sends the label to the service as transaction 5024 and completes the task source through a
     * TaskBinderCallback. A SecurityException while building or sending fails the task instead of
     * throwing, and any other throwable is rethrown unchecked.
     */
    @Override
    public final void accept(Object arg1, Object arg2) {
        try {
            TaskCompletionSource source = (TaskCompletionSource) arg2;
            ServiceClient request = (ServiceClient) arg1; String label = this.label;
            // Throws NullPointerException here if the request is null, before any parcel work
            // starts.
            request.getClass();
            TaskBinderCallback callback = new TaskBinderCallback(source, 1);
            try {
                ServiceProxy service = (RemoteService) request.getService();
                AccountInfo info = request.settings.accountInfo;
                IBinder binder = info.binder; Bundle bundle = info.toBundle();
                Parcel parcel = service.obtainData();
                int marker = ParcelCodec.marker;
                // Parcel data is read back by position, so the callback binder, label, account
                // binder and account bundle must stay in this order to match the receiving side.
                parcel.writeStrongBinder(callback);
                parcel.writeString(label);
                parcel.writeStrongBinder(binder);
                ParcelCodec.writeParcelable(parcel, bundle);
                service.transactRemote(parcel, 5024);
                return;
            } catch (SecurityException e) { TaskFailures.failTask(source); return; }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Names the action that execute performs for the same type: 9 configures the path, and every
     * other type sets the dimension.
     */
    @Override
    public final String getName() {
        switch (type) {
            case 9:
                return "configureWritableFilePath";
            default:
                return "setCustomDimension02";
        }
    }
    @Override
    public final void execute() {
        switch (type) {
            case 9: {
                // The label becomes the global writable path; path keeps it for the final warning.
                String path = SdkEnvironment.writablePath = this.label;
                LocalStore store = LocalStore.instance;
                // The database path is derived only while it is empty, so a later call with a new
                // label keeps the first file: label /data/files gives /data/files/ga.sqlite3.
                if (store.dbPath.length() == 0) {
                    StringBuilder builder = new StringBuilder();
                    store.dbPath = StringBuilderHelper.appendStrings(SdkEnvironment.writablePath, "/ga.sqlite3", builder);
                }
                setup: {
                    try {
                        store.database = SQLiteDatabase.openOrCreateDatabase(store.dbPath, null);
                    } catch (Exception e) {
                        // An open failure is logged and reported, then the break skips table setup
                        // so ready is not set.
                        SdkUtils.logWarning("Could not open database: ".concat(store.dbPath));
                        e.printStackTrace();
                        ErrorReporter reporter = ErrorReporter.getInstance();
                        String reason = e.toString();
                        SdkState state = SdkState.instance;
                        reporter.reportSdkError(3, 7, 19, 1, reason, state.gameKey, state.secretKey);
                        break setup;
                    }
                    // Each table is created, validated and recreated once if it is unreadable.
                    if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_events(status CHAR(50) NOT NULL, category CHAR(50) NOT NULL, session_id CHAR(50) NOT NULL, client_ts CHAR(50) NOT NULL, event TEXT NOT NULL);") == null) break setup;
                    // A null result from executeQuery counts as failure. The probe reads at most
                    // one row, only to confirm that the named column can be queried. Any failure
                    // in these steps jumps to the final warning without setting ready.
                    if (LocalStore.executeQuery("SELECT status FROM ga_events LIMIT 0,1") == null) {
                        LocalStore.executeQuery("DROP TABLE ga_events");
                        if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_events(status CHAR(50) NOT NULL, category CHAR(50) NOT NULL, session_id CHAR(50) NOT NULL, client_ts CHAR(50) NOT NULL, event TEXT NOT NULL);") == null) {
                            SdkUtils.logWarning("ga_events corrupt, could not recreate it.");
                            break setup;
                        }
                    }
                    if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_session(session_id CHAR(50) PRIMARY KEY NOT NULL, timestamp CHAR(50) NOT NULL, event TEXT NOT NULL);") == null) break setup;
                    if (LocalStore.executeQuery("SELECT session_id FROM ga_session LIMIT 0,1") == null) {
                        LocalStore.executeQuery("DROP TABLE ga_session");
                        if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_session(session_id CHAR(50) PRIMARY KEY NOT NULL, timestamp CHAR(50) NOT NULL, event TEXT NOT NULL);") == null) {
                            SdkUtils.logWarning("ga_session corrupt, could not recreate it.");
                            break setup;
                        }
                    }
                    if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_state(key CHAR(255) PRIMARY KEY NOT NULL, value TEXT);") == null) break setup;
                    if (LocalStore.executeQuery("SELECT key FROM ga_state LIMIT 0,1") == null) {
                        LocalStore.executeQuery("DROP TABLE ga_state");
                        if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_state(key CHAR(255) PRIMARY KEY NOT NULL, value TEXT);") == null) {
                            SdkUtils.logWarning("ga_state corrupt, could not recreate it.");
                            break setup;
                        }
                    }
                    if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_progression(progression CHAR(255) PRIMARY KEY NOT NULL, tries CHAR(255));") == null) break setup;
                    if (LocalStore.executeQuery("SELECT progression FROM ga_progression LIMIT 0,1") == null) {
                        LocalStore.executeQuery("DROP TABLE ga_progression");
                        if (LocalStore.executeQuery("CREATE TABLE IF NOT EXISTS ga_progression(progression CHAR(255) PRIMARY KEY NOT NULL, tries CHAR(255));") == null) {
                            SdkUtils.logWarning("ga_progression corrupt, could not recreate it.");
                            break setup;
                        }
                    }
                    // Trim the oldest sessions once the database file exceeds 5 MB.
                    if (new File(store.database.getPath()).length() > 5242880L) {
                        // Groups events by session and orders them by client timestamp, taking at
                        // most three sessions. The size is checked once here and not again after
                        // the delete.
                        JSONArray sessions = LocalStore.executeQuery("SELECT session_id, Max(client_ts) FROM ga_events GROUP BY session_id ORDER BY client_ts LIMIT 3");
                        if (sessions != null && sessions.length() > 0) {
                            String ids = "";
                            // Ids are joined with quoted commas and no trailing comma: a, b, c
                            // gives "a","b","c" once the IN list adds the outer quotes.
                            for (int index = 0; index < sessions.length(); index++) {
                                ids = TextUtil.newBuilder(ids).append(sessions.optJSONObject(index).optString("session_id")).toString();
                                if (index < sessions.length() - 1) ids = ids.concat("\",\"");
                            }
                            String deleteQuery = "DELETE FROM ga_events WHERE session_id IN (\"" + ids + "\");";
                            SdkUtils.logWarning("Database too large when initializing. Deleting the oldest 3 sessions.");
                            LocalStore.executeQuery(deleteQuery);
                            // VACUUM rebuilds the file so the space freed by the delete is given
                            // back; SQLite does not shrink the file on a delete alone.
                            LocalStore.executeQuery("VACUUM");
                        }
                    }
                    // Set only after all four tables exist and pass their probe; the dimension
                    // branch below writes state only when this is true.
                    store.ready = true;
                    return;
                }
                // Reached through any break, either after an open failure or after a table that
                // could not be created or recreated.
                SdkUtils.logWarning("Could not ensure/validate local event database: " + path);
                return;
            }
            // Accepts a null or empty value, which clears the dimension, or a value listed in the
            // available values. With gold and silver allowed, bronze only logs a warning and
            // leaves state unchanged. The value is persisted under dimension02 only once the local
            // store is ready.
            default: { String string = label; if (TextUtils.isEmpty(string) || ArrayUtil.containsString(string, SdkState.instance.availableCustomDimensions02)) { SdkState.instance.customDimension02 = string; if (LocalStore.instance.ready) LocalStore.setState("dimension02", string); } else { SdkUtils.logWarning("Could not set custom02 dimension value to '" + string + "'. Value not found in available custom02 dimension values"); } return; }
        }
    }
    /**
     * Priority 5 is Log.WARN; the message is printed without formatting, prefixed by label and a
     * colon.
     */
    public final void warn(String message) { if (Log.isLoggable("PlayCore", 5)) { StringBuilder builder = new StringBuilder(); builder.append(label); builder.append(" : "); builder.append(message); Log.w("PlayCore", builder.toString()); } }
    /**
     * Priority 4 is Log.INFO; formatting is skipped entirely when that level is not loggable.
     */
    public final void infoFormatted(String format, Object... args) { if (Log.isLoggable("PlayCore", 4)) Log.i("PlayCore", formatMessage(label, format, args)); }
    public final void warnFormatted(String format, Object... args) { if (Log.isLoggable("PlayCore", 5)) Log.w("PlayCore", formatMessage(label, format, args)); }
    /**
     * Each call starts a new thread named by the label. start must come before getLooper, which
     * returns null for a thread that is not alive.
     */
    @Override
    public final Object get() { HandlerThread ht = new HandlerThread(label, 10); ht.start(); return new Handler(ht.getLooper()); }
    /**
     * Builds a one-key JSON object with idToken set to the label; a null label makes org.json drop
     * the key, giving an empty object.
     */
    @Override
    public final String getIdToken() throws JSONException { JSONObject jo = new JSONObject(); jo.put("idToken", label); return jo.toString(); }

    /**
     * Types 0 to 8 print the bare label, and type 14 wraps it in angle brackets, so abc becomes
     * <abc>. Any other type falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return label;
            case 14:
                return StringBuilderHelper.appendWithChar(new StringBuilder("<"), label, '>');
        }
        return super.toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable passes through unchanged. The return type only lets callers write throw
        // rethrow, since the method never returns.
        throw (T) thrown;
    }
}
