/*
 * Stand-in for Play Core's installed-asset-pack scan (shrunk name): the pack storage, the pack
 * state service and the executor its results run on.
 */
package unnamed;

public class PackScanTask {
    public PackStorage storage;
    public LazyProvider serviceProvider;
    public LazyProvider executorProvider;
}
