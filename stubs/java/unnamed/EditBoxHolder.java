/*
 * Stand-in for the engine's edit box listener holder (shrunk name): the edit box it serves.
 */
package unnamed;

import org.cocos2dx.lib.Cocos2dxEditBox;

public class EditBoxHolder {
    public Cocos2dxEditBox editBox;
}
