/*
 * Checks that CountingOutputStream counts 1 + 5 + 3 = 9 bytes over its three write forms, and that
 * a rejected range leaves the count unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountingOutputStreamTest {

    @Test
    public void countsBytesAndRejectsRangesOutsideTheArray() {
        CountingOutputStream out = new CountingOutputStream();
        out.write(7);
        out.write(new byte[10], 2, 5);
        out.write(new byte[3]);
        assertEquals(9, out.count);
        // Offset 1 plus Integer.MAX_VALUE overflows int, so this range is rejected only if the
        // bounds check does not rely on offset + length.
        assertThrows(IndexOutOfBoundsException.class, () -> out.write(new byte[4], 1, Integer.MAX_VALUE));
        assertThrows(IndexOutOfBoundsException.class, () -> out.write(new byte[4], 2, 3));
        assertEquals(9, out.count);
    }
}
