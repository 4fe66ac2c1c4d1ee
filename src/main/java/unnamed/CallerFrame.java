/*
 * Describes a frame that can return another CallerFrame, so frames can be walked one after another
 * as a chain.
 */
package unnamed;

public interface CallerFrame {

    CallerFrame getCallerFrame();

}
