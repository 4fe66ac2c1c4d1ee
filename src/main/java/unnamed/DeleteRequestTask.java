/*
 * Sends a Graph API DELETE for the request id given at construction. The call runs asynchronously,
 * so run returns before the answer arrives; DeleteRequestCallback gets this task and handles the
 * result.
 */
package unnamed;

import com.talmedor.game.MSInterface.DeleteRequestCallback;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

/** Deletes one app request through the Graph API; DeleteRequestCallback handles the answer. */
public final class DeleteRequestTask implements Runnable {
    public final MSSNSControllerFacebook controller;
    public final String requestId;

    public DeleteRequestTask(MSSNSControllerFacebook controller, String requestId) {
        this.controller = controller;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        new GraphAPICall(requestId, "DELETE", new DeleteRequestCallback(this)).executeAsync();
    }
}
