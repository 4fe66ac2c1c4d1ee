/* Stand-in for Gson's TypeAdapter (shrunk): reads a value from JSON and writes one to JSON. */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
    public abstract Object read(JsonReaderAdapter reader)
            throws MalformedURLException, UnknownHostException, JsonWriterException;

    public abstract void write(JsonWriterAdapter writer, Object value) throws IOException;
}
