/* Stand-in for Gson's JsonWriter (shrunk): writes a value as JSON, handing on to Gson. */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class JsonEmitter {
    public final Writer out;
    private final boolean serializeNulls;

    public JsonEmitter(Writer out, String indent, boolean lenient, boolean serializeNulls, boolean escapeHtml) {
        this.out = out;
        this.serializeNulls = serializeNulls;
    }

    public void write(Object value) throws IOException {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        (serializeNulls ? builder.serializeNulls() : builder).create().toJson(value, out);
    }

    public void finish() {
    }
}
