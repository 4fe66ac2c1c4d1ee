/*
 * Builds request ids from the current time, a counter and the process id, encoded by StringCodec
 * and joined with a session id. The session id and counter are static, so every instance shares
 * them, and each construction takes the next counter value.
 */
package unnamed;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestId
{
	public static final String sessionId;
	public static final AtomicLong counter;
	public final String requestId;
	
	static
	{
		// Made once at class load from a random UUID joined with the clock time, then transformed
		// by StringCodec.
		sessionId = StringCodec.transform(UUID.randomUUID()
		                                      .toString()
		                                  + System.currentTimeMillis());
		counter = new AtomicLong(0L);
	}
	
	public RequestId()
	{
		// 4 bytes of seconds, 2 of milliseconds, 2 of the counter and 2 of the process id
		final long time = new Date().getTime();
		// Splits milliseconds into whole seconds and the remainder: 5,250 ms gives 5 and 250.
		final long n = time / 1000L;
		final long n2 = time % 1000L;
		// A new ByteBuffer is big-endian, so the seconds come out most significant byte first; the
		// int cast keeps only the low 32 bits.
		final ByteBuffer allocate = ByteBuffer.allocate(4);
		allocate.putInt((int) n);
		allocate.order(ByteOrder.BIG_ENDIAN);
		((Buffer) allocate).position(0);
		final byte[] array = allocate.array();
		final byte b = array[0];
		final byte b2 = array[1];
		final byte b3 = array[2];
		final byte b4 = array[3];
		final byte[] shortBytes = toShortBytes(n2);
		final byte b5 = shortBytes[0];
		final byte b6 = shortBytes[1];
		// Only the low 16 bits of the counter are kept, so 65,537 encodes as 0x00 0x01.
		final byte[] shortBytes2 = toShortBytes(RequestId.counter.incrementAndGet());
		final byte b7 = shortBytes2[0];
		final byte b8 = shortBytes2[1];
		final byte[] shortBytes3 = toShortBytes(Integer.valueOf(Process.myPid())
		                                               .shortValue());
		final byte b9 = shortBytes3[0];
		final byte b10 = shortBytes3[1];
		final String encoded = StringCodec.transformBytes(new byte[] { b,
		                                                               b2,
		                                                               b3,
		                                                               b4,
		                                                               b5,
		                                                               b6,
		                                                               b7,
		                                                               b8,
		                                                               b9,
		                                                               b10 });
		// The substrings need at least 20 characters of encoded text and 12 of sessionId, else
		// StringIndexOutOfBoundsException; the formatted text is upper-cased.
		this.requestId = String.format(Locale.US, "", new Object[] {
				encoded.substring(0, 12),
				encoded.substring(12, 16),
				encoded.subSequence(16, 20),
				RequestId.sessionId.substring(0, 12) }).toUpperCase(Locale.US);
	}
	
	/**
	 * Returns the low 16 bits of n as two bytes, high byte first.
	 */
	public static byte[] toShortBytes(final long n)
	{
		final ByteBuffer allocate = ByteBuffer.allocate(2);
		allocate.putShort((short) n);
		allocate.order(ByteOrder.BIG_ENDIAN);
		((Buffer) allocate).position(0);
		return allocate.array();
	}
	
	@Override
	public final String toString()
	{
		return this.requestId;
	}
}
