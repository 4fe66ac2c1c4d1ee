/*
 * Stand-in for a library's shrunk two-part region value (CommonUtils.createRegion copies one).
 */
package unnamed;

public final class Region {
    public final String first;
    public final String second;

    public Region(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
