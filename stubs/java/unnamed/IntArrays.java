/* Stand-in for protobuf-lite's internals (shrunk, renamed): an int list over a given array. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntArrays {
    public static List<Integer> wrap(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
