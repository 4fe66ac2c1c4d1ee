/*
 * A final HolderBase subclass that adds no members of its own.
 */
package unnamed;

public final class FragmentHolder extends HolderBase {
}
