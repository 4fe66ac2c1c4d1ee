/* Stand-in for the Cocos2d-x engine's edit-box listener state (engine internal, shrunk): the edit
 * box whose editing events the engine's tasks report under its index. */
package unnamed;

import org.cocos2dx.lib.Cocos2dxEditBox;

public final class EditBoxHolder {
    public Cocos2dxEditBox editBox;
}
