/* Stand-in for Gson's JSON writer (shrunk name): over a Writer it hands on to Gson's JsonWriter. */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

public class JsonWriterAdapter {
    private final JsonWriter writer;

    public JsonWriterAdapter(Writer out) {
        this.writer = new JsonWriter(out);
    }

    public void writeNull() throws IOException {
        writer.nullValue();
    }

    public void writeNumber(Number value) throws IOException {
        writer.value(value);
    }
}
