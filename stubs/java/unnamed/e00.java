/* Stand-in for the Kotlin standard library as shrunk into the Google Mobile Ads SDK:
 * arrayListOf(elements). */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class e00 {
    public static ArrayList<String> B(String[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
