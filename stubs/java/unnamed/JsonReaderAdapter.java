/*
 * Stand-in for Gson's JSON reader (shrunk name): over a Reader it hands on to Gson's JsonReader,
 * with tokens as numbers (ordinal + 1 of JsonToken); over one value: nextString, nextDouble, its
 * path and its strictness (1 = lenient).
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;

public class JsonReaderAdapter {
    public int strictness;
    private final String value;
    private final JsonReader reader;

    public JsonReaderAdapter(String value) {
        this.value = value;
        this.reader = null;
    }

    public JsonReaderAdapter(Reader in) {
        this.value = null;
        this.reader = new JsonReader(in);
    }

    /**
     * Gson's reader throws a checked IOException; here each one is rethrown unchecked as
     * JsonReadException.
     */
    private static JsonReadException fail(IOException e) {
        return new JsonReadException(e);
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public int peekToken() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public String nextString() {
        if (reader == null) {
            return value;
        }
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw fail(e);
        }
    }

    public void close() throws IOException {
        reader.close();
    }

    /**
     * Unlike Gson, this parses only the string given at construction, so a Reader-built adapter
     * passes null and throws.
     */
    public double nextDouble() {
        return Double.parseDouble(value);
    }

    /**
     * Always the root path, unlike Gson, which reports the reader's position.
     */
    public String getPath() {
        return "$";
    }
}
