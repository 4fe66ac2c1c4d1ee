/*
 * Abstract base that always constructs IntBase with the argument 0.
 */
package unnamed;

public abstract class IntBaseTask extends IntBase {

    protected IntBaseTask() {
        super(0);
    }

}
