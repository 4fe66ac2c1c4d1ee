/* Stand-in for protobuf-lite's GeneratedMessageLite.Builder (shrunk, renamed): a builder over a new instance of its message. */
package unnamed;

public abstract class BaseRequest {
    public final GeneratedMessageLite2 defaultInstance;
    public GeneratedMessageLite2 instance;

    public BaseRequest(GeneratedMessageLite2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite2) defaultInstance.dynamicMethod(4);
    }
}
