/* Stand-in for the Google Mobile Ads SDK's HTTP layer (shrunk, renamed): reads a response (kind switch). */
package unnamed;

public class ResponseReader {
    public final int kind;

    public ResponseReader(int kind) {
        this.kind = kind;
    }
}
