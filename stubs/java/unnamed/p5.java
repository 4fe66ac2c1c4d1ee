/* Stand-in for the Google Mobile Ads SDK (shrunk name): AdInspectorError. */
package unnamed;

public final class p5 {
    public final String message;

    public p5(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
