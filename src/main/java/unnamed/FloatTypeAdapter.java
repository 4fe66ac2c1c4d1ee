/*
 * Reads and writes nullable JSON numbers as Float values.
 */
package unnamed;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(final JsonReaderAdapter jsonReaderAdapter) {
        // Token code 9 is treated as null and consumed, so the reader moves past it.
        if (jsonReaderAdapter.peekToken() == 9) {
            jsonReaderAdapter.nextNull();
            return null;
        }
        // The double is narrowed to float, so 0.1 comes back as the nearest float value.
        return (float)jsonReaderAdapter.nextDouble();
    }

    @Override
    public final void write(final JsonWriterAdapter output, final Object o) throws IOException {
        Number n = (Number)o;
        if (n == null) {
            output.writeNull();
            return;
        }
        if (!(n instanceof Float)) {
            // Other Number types are converted first: an Integer 3 is written as 3.0f, and a
            // Double of 1e40 becomes float infinity.
            n = Float.valueOf(n.floatValue());
        }
        output.writeNumber(n);
    }
}
