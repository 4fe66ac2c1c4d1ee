/*
 * Abstract base that builds its ConnectionStub superclass with 0 and adds only the FLAGS constant,
 * which is always 0.
 */
package unnamed;

public abstract class AbstractMessageBase extends ConnectionStub implements MessageContract {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    protected AbstractMessageBase() {
        super(0);
    }
}
