/*
 * Builds a GET on me/apprequests that asks only for the id, from, message and created_time fields
 * of each request. It starts the call asynchronously, so run returns before AppRequestsCallback,
 * which gets this task, handles the reply.
 */
package unnamed;

import com.talmedor.game.MSInterface.AppRequestsCallback;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

/** Asks the Graph API for the user's app requests; AppRequestsCallback stores them. */
public final class FetchRequestsTask implements Runnable {
    public final MSSNSControllerFacebook controller;

    public FetchRequestsTask(MSSNSControllerFacebook controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        GraphAPICall call = new GraphAPICall("me/apprequests", "GET", new AppRequestsCallback(this));
        call.addParam("fields", "id,from,message,created_time");
        call.executeAsync();
    }
}
