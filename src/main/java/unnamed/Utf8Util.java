/*
 * Encodes a String as UTF-8 into a caller-given byte range, and checks whether a byte range is
 * well-formed UTF-8. Encoding takes an ASCII fast path, then writes one to four bytes per code
 * point and hands unpaired surrogates to the JDK encoder. Validation skips leading ASCII, then
 * checks the lead and continuation bytes of each multi-byte sequence.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Utilities for encoding and checking UTF-8 data.
 */
public abstract class Utf8Util {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    int ignored = hf5.a;
  }

  /**
   * Returns the index just past the last byte written; offset + length is the exclusive end of the
   * output range, and running out of room throws ArrayIndexOutOfBoundsException.
   */
  public static int encodeUtf8(String in, byte[] out, int offset, int length) {
    int utf16Length = in.length();
    int j = offset;
    int i = 0;
    int x = offset + length;
    // ASCII fast path: copies chars below 128 one byte each until a non-ASCII char or the end of
    // the range is reached.
    for (char c; i < utf16Length && i + j < x && (c = in.charAt(i)) < 128; i++) {
      out[j + i] = (byte) c;
    }
    if (i == utf16Length) {
      return j + utf16Length;
    }
    j += i;
    for (char c; i < utf16Length; i++) {
      c = in.charAt(i);
      if (c < 128 && j < x) {
        out[j++] = (byte) c;
      } else if (c < 2048 && j <= x - 2) { // 11 bits, two UTF-8 bytes
        // The int is truncated to a byte, so 0xF << 6 leaves a 0xC0 lead; for 'é' (0xE9) this
        // writes 0xC3 and then 0xA9.
        out[j++] = (byte) ((0xF << 6) | (c >>> 6));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= x - 3) {
        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
        out[j++] = (byte) ((0xF << 5) | (c >>> 12));
        out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
        out[j++] = (byte) (0x80 | (0x3F & c));
      } else if (j <= x - 4) {
        // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8
        // bytes
        final char low;
        if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(i + 1)))) {
          // Unpaired surrogate: let the JDK encode the whole string instead.
          byte[] bytes = in.getBytes(StandardCharsets.UTF_8);
          if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
          }
          // The JDK result is copied starting at offset, replacing whatever this loop had already
          // written.
          System.arraycopy(bytes, 0, out, offset, bytes.length);
          return offset + bytes.length;
        }
        i++;
        int codePoint = Character.toCodePoint(c, low);
        out[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
        out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
        out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
        out[j++] = (byte) (0x80 | (0x3F & codePoint));
      } else {
        // Out of room: an unpaired surrogate is still handed to the JDK encoder, anything else fails.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
            && ((i + 1 == in.length()) || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
          byte[] bytes = in.getBytes(StandardCharsets.UTF_8);
          if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
          }
          System.arraycopy(bytes, 0, out, offset, bytes.length);
          return offset + bytes.length;
        }
        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
      }
    }
    return j;
  }

  /**
   * len is used as the exclusive end index, not a count; non-negative bytes are ASCII and need no
   * further check.
   */
  public static boolean isValidUtf8(int off, int len, byte[] bytes) {
    // Skip the leading ASCII bytes.
    while (off < len && bytes[off] >= 0) {
      off++;
    }
    return off >= len ? true : isValidUtf8WithMultiByten(bytes, off, len);
  }

  private static boolean isValidUtf8WithMultiByten(byte[] bytes, int off, int len) {
    while (off < len) {
      int byte1 = bytes[off++];
      if (byte1 < 0) {
        if (byte1 < (byte) 0xE0) { // [C2..DF][80..BF]
          if (off >= len) {
            return false;
          }
          // Bytes are signed, so > (byte) 0xBF rejects anything that is not a continuation byte
          // 0x80..0xBF; leads below 0xC2 are rejected as stray continuation bytes or overlong
          // forms.
          if (byte1 < (byte) 0xC2 || bytes[off++] > (byte) 0xBF) {
            return false;
          }
        } else if (byte1 < (byte) 0xF0) { // [E0..EF][80..BF][80..BF]
          if (off >= len - 1) {
            return false;
          }
          int byte2 = bytes[off++];
          // E0 must be followed by A0 or more to rule out overlong forms, and ED by less than A0
          // to rule out surrogate code points.
          if (byte2 > (byte) 0xBF
              || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
              || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
              || bytes[off++]
                  > (byte) 0xBF) {
            return false;
          }
        } else { // [F0..F4][80..BF][80..BF][80..BF]
          if (off >= len - 2) {
            return false;
          }
          int byte2 = bytes[off++];
          // The shifted sum is 0 only for allowed lead and second-byte pairs: F0 8F gives -1
          // (overlong), F4 90 gives 1 (above 0x10FFFF), and F0 90 gives 0.
          if (byte2 > (byte) 0xBF
              || ((byte1 << 28) + (byte2 + 0x70)) >> 30 != 0
              || bytes[off++] > (byte) 0xBF
              || bytes[off++] > (byte) 0xBF) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
