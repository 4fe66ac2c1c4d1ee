/* Stand-in for AndroidX Activity's androidx.activity.ComponentActivity (the AAR is not served
 * here): the activity base that ActivityRegistrar names; it extends AndroidX core's
 * ComponentActivity as the real one does. */
package androidx.activity;

public class ComponentActivity extends androidx.core.app.ComponentActivity {
}
