/*
 * Stand-in for Gson's JSON reader (shrunk name) over one value: nextString, nextDouble, its path
 * and its strictness (1 = lenient).
 */
package unnamed;

public class JsonReaderAdapter {
    public int strictness;
    private final String value;

    public JsonReaderAdapter(String value) {
        this.value = value;
    }

    public String nextString() {
        return value;
    }

    public double nextDouble() {
        return Double.parseDouble(value);
    }

    public String getPath() {
        return "$";
    }
}
