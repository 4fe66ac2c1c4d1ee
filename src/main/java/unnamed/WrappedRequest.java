package unnamed;

/**
 * A BaseRequest built directly from a GeneratedMessageLite2 request body, adding nothing.
 */
public final class WrappedRequest extends BaseRequest {

    public WrappedRequest(GeneratedMessageLite2 requestBody) {
        super(requestBody);
    }
}
