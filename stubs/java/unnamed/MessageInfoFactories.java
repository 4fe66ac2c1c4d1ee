/* Stand-in for protobuf-lite's internals (shrunk, renamed): the message-info factories: the generated one, and the fallback that knows no message. */
package unnamed;

public class MessageInfoFactories implements InfoFactory {
    public static final InfoFactory GENERATED = new MessageInfoFactories(0);

    public final int kind;

    public MessageInfoFactories(int kind) {
        this.kind = kind;
    }
}
