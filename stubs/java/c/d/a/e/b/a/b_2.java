/*
 * Stand-in for the licensing library's Base64DecoderException (shrunk name b_2).
 */
package c.d.a.e.b.a;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
