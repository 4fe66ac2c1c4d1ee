/* Stand-in for the Cocos2d-x engine's report of a web-view operation it does not know (engine
 * internal, shrunk): the code and the view's id reach the engine (recorded by NativeCalls). */
package unnamed;

import org.cocos2dx.lib.NativeCalls;

public final class NativeCallbacks {
    public static void send(int code, String viewId, String message, Object extra) {
        NativeCalls.record("NativeCallbacks.send", new Object[] {code, viewId, message, extra});
    }
}
