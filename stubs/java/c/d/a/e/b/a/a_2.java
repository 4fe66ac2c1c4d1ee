/*
 * Stand-in for the licensing library's Base64 (shrunk name a_2): a(String) = decode, which throws
 * b_2 on text that is not Base64. Hands on to java.util.Base64; white space is skipped.
 */
package c.d.a.e.b.a;

import java.util.Base64;

public class a_2 {
    public static byte[] a(String s) throws b_2 {
        try {
            return Base64.getDecoder().decode(s.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new b_2(e.getMessage());
        }
    }
}
