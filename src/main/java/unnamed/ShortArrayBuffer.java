/*
 * Growable short array whose logical length, size, is tracked separately from the capacity of
 * data.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends PrimitiveArrayBuffer {
  public short[] data;
  public int size;
  
  @Override
  public final Object copyData()
  {
    return Arrays.copyOf(data, size);
  }
  
  @Override
  public final void ensureCapacity(int minCapacity)
  {
    // Grows to the larger of double the current length and minCapacity: length 4 asking for 5 gets
    // 8, and asking for 10 gets 10. data must already be non-null.
    short[] virtualPage = data;
    if (virtualPage.length < minCapacity)
    {
      int i = 2 * virtualPage.length;
      if (i >= minCapacity) {
        minCapacity = i;
      }
      data = Arrays.copyOf(virtualPage, minCapacity);
    }
  }
  
  @Override
  public final int length()
  {
    return size;
  }
}
