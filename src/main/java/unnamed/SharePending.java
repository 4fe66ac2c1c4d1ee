package unnamed;

/** A share in progress: the controller that started it and the callback told of its result. */
public final class SharePending {
    public final Object controller;
    public final Object callback;

    public SharePending(Object controller, Object callback) {
        this.controller = controller;
        this.callback = callback;
    }
}
