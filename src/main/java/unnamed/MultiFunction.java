/*
 * A Function whose behaviour depends on kind. Kind 0 ignores its input and returns a new empty
 * ArrayList. Every other kind, including the shared INSTANCE, looks up the input string through a
 * reflected static method.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Function;

public final class MultiFunction implements Function {
    public static final MultiFunction INSTANCE = new MultiFunction(1);
    public final int kind;

    public MultiFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            default:
                String string = (String) obj;
                String stringValue = "";
                try {
                    // Invoked with the key and null. A null or empty result, or any exception
                    // (which is logged), leaves the returned value as the empty string.
                    String strValue = (String) ReflectionHelper.getMethod.invoke(null, string, null);
                    if (strValue != null && !"".equals(strValue)) {
                        stringValue = strValue;
                    }
                } catch (Exception e) {
                    Log.e("SystemProperties", "get error", e);
                }
                return stringValue;
        }
    }
}
