/* Stand-in for a shrunk Phenotype type: the device's flag store that measurement flags read.
 * Play services keeps none here, so each flag reads its default. */
package unnamed;

public final class SettingsStore {
}
