package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what FragmentPresenter uses.
public abstract class PresenterBase {
    public final RequestHandle requestHandle;
    public final int index;

    protected PresenterBase(RequestHandle requestHandle, int index) {
        this.requestHandle = requestHandle;
        this.index = index;
    }

    public abstract PresenterBase self();
}
