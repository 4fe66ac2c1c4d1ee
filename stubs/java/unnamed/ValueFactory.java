/* Stand-in for Tink's EngineFactory policy (shrunk): gets an engine for an algorithm. */
package unnamed;

public interface ValueFactory {
    Object getEngine(String algorithm);
}
