/*
 * Abstract base that always passes 0 to the BaseNode constructor for its subclasses.
 */
package unnamed;

public abstract class BaseSpec extends BaseNode {
    protected BaseSpec() {
        super(0);
    }
}
