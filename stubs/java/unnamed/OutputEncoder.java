/* Stand-in for protobuf's CodedOutputStream (shrunk): tags and varints. */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class OutputEncoder {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public Object writer;

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint(fieldNumber << 3 | wireType);
    }

    /**
     * Negatives take five bytes here, whereas protobuf's int32 writer sign-extends them to ten.
     */
    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes.write(value);
    }
}
