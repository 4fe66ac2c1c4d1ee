/*
 * A final PresenterBase whose constructor forwards both arguments and whose self() returns this
 * instance.
 */
package unnamed;

public final class FragmentPresenter extends PresenterBase {
    @Override
    public final PresenterBase self() {
        return this;
    }

    public FragmentPresenter(RequestHandle requestHandle, int index) {
        super(requestHandle, index);
    }
}
