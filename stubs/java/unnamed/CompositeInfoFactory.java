/* Stand-in for protobuf-lite's internals (shrunk, renamed): a message-info factory that asks its factories in turn. */
package unnamed;

public class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;
}
