/*
 * Wraps another adapter so nulls are handled here: a null on read yields null, null on write is
 * written as null, and every other value goes to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter {
	public final TypeAdapter delegate;

	public NullSafeTypeAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(JsonReaderAdapter reader) throws MalformedURLException, UnknownHostException, JsonWriterException {
		// When peekToken reports 9, nextNull consumes the token before returning null, so the
		// reader moves past it and the delegate never sees it.
		if(reader.peekToken() == 9) {
			reader.nextNull();
			return null;
		} else {
			return this.delegate.read(reader);
		}
	}

	@Override
	public final void write(JsonWriterAdapter writer, Object value) throws IOException {
		// The delegate therefore never receives a null value to write.
		if(value == null) {
			writer.writeNull();
		} else {
			this.delegate.write(writer, value);
		}
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("NullSafeTypeAdapter[");
		builder.append(this.delegate);
		builder.append("]");
		return builder.toString();
	}
}
