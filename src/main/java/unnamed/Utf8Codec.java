/*
 * Converts between Java strings and UTF-8 bytes for its parent processor. The non-zero kind
 * encodes into a caller's array in place, writing an ASCII run first and then one to four bytes
 * per character. It decodes by validating each lead and trailing byte and throws
 * MalformedDataException on bad input. Kind 0 hands encoding to encodeFallback and checks its
 * decoding with a round trip.
 */
package unnamed;

import ads_mobile_sdk.MalformedDataException;
import ads_mobile_sdk.Utf8Processor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/* UTF-8 codec: kind 0 relies on the platform charset, any other kind works byte by byte. */
public class Utf8Codec extends Utf8Processor {
    public Utf8Codec(int kind) {
        super();
        this.kind = kind;
    }
    /**
     * Set at construction and read by every method; the only distinction made is 0 versus anything
     * else.
     */
    public final int kind;

    /**
     * Writes text into out from offset within length bytes and returns the index just past the
     * last byte written.
     */
    @Override
    public final int encodeUtf8(String text, byte[] out, int offset, int length) {
        switch(this.kind) {
            case 0:
                return Utf8Processor.encodeFallback(text, out, offset, length);
            default: {
                int textLength = text.length();
                int limit = offset + length;
                int charIndex;

                // ASCII prefix
                for (charIndex = 0; charIndex < textLength; charIndex++) {
                    // The fast loop stops at the first non-ASCII char or when the output is full,
                    // and charIndex then marks where the general loop resumes.
                    int target = charIndex + offset;
                    if (target >= limit) {
                        break;
                    }
                    char c = text.charAt(charIndex);
                    if (c >= '\u0080') {
                        break;
                    }
                    out[target] = (byte) c;
                }

                int position;
                if (charIndex == textLength) {
                    position = offset + textLength;
                } else {
                    position = offset + charIndex;
                    for (; charIndex < textLength; charIndex++) {
                        char c = text.charAt(charIndex);
                        if (c < '\u0080' && position < limit) {
                            out[position] = (byte) c;
                            position++;
                        } else if (c < '\u0800' && position <= limit - 2) {
                            int second = position + 1;
                            // The byte cast drops the high bits, so or-ing 0x3c0 leaves the
                            // two-byte lead prefix; for example, U+00E9 gives 3 | 0x3c0, stored as
                            // 0xC3, then 0xA9.
                            out[position] = (byte) (c >>> 6 | 0x3c0);
                            position += 2;
                            out[second] = (byte) (c & 0x3f | 0x80);
                        } else {
                            // Entered by any surrogate, or by a non-surrogate with fewer than
                            // three bytes left, so a non-surrogate here never has four bytes free.
                            if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                                if (position <= limit - 4) {
                                    charIndex++;
                                    if (charIndex != text.length()) {
                                        char low = text.charAt(charIndex);
                                        if (Character.isSurrogatePair(c, low)) {
                                            // For example, U+1F600 from D83D DE00 is written as F0
                                            // 9F 98 80.
                                            int codePoint = Character.toCodePoint(c, low);
                                            out[position] = (byte) (codePoint >>> 18 | 0xf0);
                                            out[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            int fourth = position + 3;
                                            out[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            position += 4;
                                            out[fourth] = (byte) (codePoint & 0x3f | 0x80);
                                            // charIndex already points at the low surrogate, so
                                            // the loop's increment steps past the whole pair.
                                            continue;
                                        }
                                    }
                                    // A high surrogate at the end, or one without a matching low
                                    // surrogate, sends the whole string from its start to
                                    // encodeFallback.
                                    return Utf8Processor.encodeFallback(text, out, offset, length);
                                }
                                if ('\ud800' <= c && c <= '\udfff') {
                                    charIndex++;
                                    if (charIndex == text.length() || !Character.isSurrogatePair(c, text.charAt(charIndex))) {
                                        return Utf8Processor.encodeFallback(text, out, offset, length);
                                    }
                                }
                                // Reached when room runs out for a well-formed character or pair,
                                // so a short buffer throws rather than truncating.
                                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                            }
                            // Three-byte form for U+0800 and above outside the surrogate range;
                            // for example, U+20AC becomes E2 82 AC.
                            out[position] = (byte) (c >>> 12 | 0x1e0);
                            int third = position + 2;
                            out[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                            position += 3;
                            out[third] = (byte) (c & 0x3f | 0x80);
                        }
                    }
                }
                return position;
            }
        }
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws MalformedDataException {
        switch(this.kind) {
            case 0: {
                Charset charset;
                // The String constructor replaces malformed input with U+FFFD instead of failing,
                // so the slice is re-encoded and compared. For example, C3 28 decodes to U+FFFD
                // then '(', which re-encodes as EF BF BD 28 and is rejected.
                String decoded = new String(bytes, index, size, charset = StandardCharsets.UTF_8);
                // A replacement character is only valid if the input really encoded it.
                if (decoded.indexOf(65533) >= 0 && !Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                    throw MalformedDataException.invalidUtf8();
                }
                return decoded;
            }
            default:
                // OR-ing the three values is negative if any one is, so this single test checks
                // index, size and the bytes left after the slice; length 10, index 4 and size 8
                // give -2 and fail.
                if ((index | size | bytes.length - index - size) >= 0) {
                    int limit = index + size;
                    // Each input byte yields at most one char, and a four-byte sequence yields
                    // two, so size chars always suffice.
                    char[] chars = new char[size];
                    int charCount = 0;

                    // ASCII prefix
                    while (index < limit) {
                        byte first = bytes[index];
                        if (first < 0) {
                            break;
                        }
                        index++;
                        chars[charCount] = (char) first;
                        charCount++;
                    }

                    while (index < limit) {
                        int next = index + 1;
                        byte first = bytes[index];
                        if (first >= 0) {
                            chars[charCount] = (char) first;
                            charCount++;
                            index = next;
                            // After one ASCII byte, the rest of the ASCII run is copied without
                            // going back through the lead-byte dispatch.
                            while (index < limit) {
                                byte ascii = bytes[index];
                                if (ascii < 0) {
                                    break;
                                }
                                index++;
                                chars[charCount] = (char) ascii;
                                charCount++;
                            }
                            continue;
                        }
                        // Signed values below -32 are 0x80 to 0xDF, covering stray continuation
                        // bytes and two-byte leads.
                        if (first < -32) {
                            // two-byte sequence
                            if (next >= limit) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            index += 2;
                            byte second = bytes[next];
                            int nextCount = charCount + 1;
                            // Leads below 0xC2 are rejected, which covers continuation bytes used
                            // as leads and the overlong C0 and C1 forms; C3 A9 passes and yields
                            // U+00E9.
                            if (first < -62 || Utf8Bytes.isNotTrailingByte(second)) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            chars[charCount] = (char) (second & 0x3f | (first & 0x1f) << 6);
                            charCount = nextCount;
                            continue;
                        }
                        if (first < -16) {
                            // three-byte sequence
                            if (next >= limit - 1) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            index += 3;
                            byte third = bytes[thirdIndex];
                            int nextCount = charCount + 1;
                            // After E0 the second byte must be at least A0 to refuse overlong
                            // forms, and after ED it must be below A0 so encoded surrogates are
                            // refused.
                            if (Utf8Bytes.isNotTrailingByte(second) || first == -32 && second < -96 || first == -19 && second >= -96 || Utf8Bytes.isNotTrailingByte(third)) {
                                throw MalformedDataException.invalidUtf8();
                            }
                            chars[charCount] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
                            charCount = nextCount;
                            continue;
                        }
                        // four-byte sequence, written as a surrogate pair
                        if (next >= limit - 2) {
                            throw MalformedDataException.invalidUtf8();
                        }
                        byte second = bytes[next];
                        int fourthIndex = index + 3;
                        byte third = bytes[index + 2];
                        index += 4;
                        byte fourth = bytes[fourthIndex];
                        // The shifted sum is zero only for allowed lead and second-byte pairs.
                        // With lead F0 the lead term is 0, so the second byte must be 90 to BF;
                        // with F4 it must be 80 to 8F; leads above F4 always fail.
                        if (Utf8Bytes.isNotTrailingByte(second) || second + 112 + (first << 28) >> 30 != 0 || Utf8Bytes.isNotTrailingByte(third) || Utf8Bytes.isNotTrailingByte(fourth)) {
                            throw MalformedDataException.invalidUtf8();
                        }
                        int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
                        // 55232 is 0xD800 minus 0x40, folding the subtraction of 0x10000 into the
                        // high surrogate; U+1F600 gives D83D and DE00.
                        chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                        chars[charCount + 1] = (char) ((codePoint & 0x3ff) + 56320);
                        charCount += 2;
                    }

                    return new String(chars, 0, charCount);
                } else {
                    Failures.fatal("buffer length=%d, index=%d, size=%d", new Object[]{bytes.length, index, size});
                    return null;
                }
        }
    }

    @Override
    public final boolean usesPlatformCharset() {
        switch(this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
