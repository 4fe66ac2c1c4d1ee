/*
 * Discards written bytes and only tallies how many arrived, so output size can be measured by
 * reading count afterwards.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
	
	/** The number of bytes written so far. */
	
	public long count;

	@Override
	public void write(final int b) {
		++count;
	}

	@Override
	public void write(final byte[] b, final int off, final int len) {
		int offPlusLen = off + len;
		// The negative offPlusLen test catches int overflow; for example off 5 with len
		// Integer.MAX_VALUE wraps below zero.
		if ((off < 0) || (off > b.length) || (len < 0) || (offPlusLen > b.length) || (offPlusLen < 0)) {
			throw new IndexOutOfBoundsException();
		}
		count += len;
	}

	@Override
	public void write(final byte[] b) {
		count += b.length;
	}
}
