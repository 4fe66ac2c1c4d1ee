/*
 * Stand-in for Play Core's asset pack location (shrunk name): the pack's path and its assets path.
 */
package unnamed;

public class PackLocation {
    public final String path;
    public final String assetsPath;

    public PackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
