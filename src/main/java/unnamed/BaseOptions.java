/*
 * Abstract options base that fixes the inherited connection constructor argument at zero.
 */
package unnamed;

public abstract class BaseOptions extends ConnectionStub implements OptionsSource {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseOptions() {
        super(0);
    }
}
