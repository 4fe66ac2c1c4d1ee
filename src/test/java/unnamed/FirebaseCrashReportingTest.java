/*
 * Checks the Crashlytics log lines ErrorReporter produces, and their order. A field reported
 * before collection is enabled is kept as a key. Once collection is on, an exception goes out as a
 * non-fatal and a message as a log line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.firebase.crashlytics.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCrashReportingTest {

    @Test
    public void reportsAreSentOnceCollectionIsOn() {
        ErrorReporter.getInstance().reportField("GameItemSyncErrorField", "ownTheme");
        // as RSCActivity sets it up
        a_2.b().f(true);
        ErrorReporter.getInstance().reportException(new JSONException("bad level"));
        ErrorReporter.getInstance().reportMessage("CurrencySync field=coin");

        List<String> logs = new ArrayList<>();
        // Only log messages under the FirebaseCrashlytics tag are collected, so their exact order
        // and text can be compared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
            logs.add(item.msg);
        }
        assertEquals(List.of("kept key GameItemSyncErrorField=ownTheme", "collection enabled",
                "sent non-fatal org.json.JSONException: bad level", "sent log CurrencySync field=coin"), logs);
    }
}
