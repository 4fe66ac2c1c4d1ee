/*
 * Stand-in for GameAnalytics' local SQLite store: runs the statements it is handed on the
 * database opened by the SDK and keeps key/value state in ga_state.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalStore {
    public static final LocalStore instance = new LocalStore();
    public String dbPath = "";
    public SQLiteDatabase database;
    public boolean ready;

    /** The rows as JSON objects, or null when the statement fails. */
    public static JSONArray executeQuery(String sql, String... args) {
        JSONArray rows = new JSONArray();
        try (Cursor cursor = instance.database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
            return rows;
        } catch (RuntimeException | JSONException e) {
            Log.w("GameAnalytics", "SQL failed: " + sql, e);
            return null;
        }
    }

    public static void setState(String key, String value) {
        executeQuery("INSERT OR REPLACE INTO ga_state (key, value) VALUES(?, ?);", key, value);
    }
}
