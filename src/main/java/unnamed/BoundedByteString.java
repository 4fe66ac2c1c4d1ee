/*
 * A fixed view over part of a shared byte array: index i reads bytes[offset + i], and size()
 * reports length rather than the array's size. Java serialization writes a plain ByteSequence
 * holding a copy of just the slice, and reading a stream that holds this class directly is
 * refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class BoundedByteString
  extends ByteSequence
{
  private static final long serialVersionUID = 1L;
  public final int offset;
  public final int length;
  
  public BoundedByteString(byte[] bytes, int offset, int length)
  {
    super(bytes);
    ByteRangeChecks.checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException
  {
    throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
  }
  
  @Override
  public final byte byteAt(int index)
  {
    int length = this.length;
    // Negative if index < 0 or index >= length.
    if ((length - (index + 1) | index) < 0)
    {
      // With length 4 and index 4, 4 - 5 = -1, so the OR is negative, and because the index is not
      // below zero the second message is used.
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(Errors.withIndex(index, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(StringBuilderHelper.format(index, "Index > length: ", length, ", "));
    }
    return this.bytes[(this.offset + index)];
  }
  
  @Override
  public final void copyTo(int count, byte[] target)
  {
    // This method does not compare count with length, so System.arraycopy throws only when count
    // runs past the end of either array.
    System.arraycopy(this.bytes, this.offset, target, 0, count);
  }
  
  @Override
  public final byte internalByteAt(int index)
  {
    // Unlike byteAt, this does no bounds check, so callers must keep index within [0, length).
    return this.bytes[(this.offset + index)];
  }
  
  @Override
  public final int getOffset()
  {
    return this.offset;
  }
  
  @Override
  public final int size()
  {
    return this.length;
  }
  
  /**
   * Writing an instance out stores a ByteSequence built from toByteArray(), so readObject above is
   * never reached for streams written this way.
   */
  public Object writeReplace()
  {
    return new ByteSequence(toByteArray());
  }
}
