/*
 * Mutable pair of a config and an enabled flag with no behaviour of its own.
 */
package unnamed;

public final class StateHolder2
{
    public StateConfig config;
    public boolean enabled;
}
