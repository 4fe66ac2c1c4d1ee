/*
 * Builds and sends one game request on whichever thread runs it: type 0 asks recipients for an
 * item and any other type sends one. Both paths fill the same builder from the optional message,
 * recipient ids and request data, register a result callback on the controller's game request
 * dialog, call beginGameRequest, and only then send the content.
 */
package unnamed;

import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.util.ArrayList;

public final class FacebookRequestTask implements Runnable {
    public final MSSNSControllerFacebook facebook;
    public final String[] recipientIds;
    public final String requestData;
    public final String message;
    public final int requestType;

    public FacebookRequestTask(MSSNSControllerFacebook facebook, String message, String[] recipientIds, String requestData, int requestType) {
        this.requestType = requestType;
        this.facebook = facebook;
        this.message = message;
        this.recipientIds = recipientIds;
        this.requestData = requestData;
    }

    @Override
    public final void run() {
        int requestType = this.requestType;
        // Any nonzero requestType takes the send branch below.
        if (requestType == 0) {
            GameRequestBuilder request = new GameRequestBuilder(2);
            String message = this.message;
            if (message != null) request.message = message;
            String[] recipients = this.recipientIds;
            // Recipients are set only when the array is non-null and non-empty, so an empty array
            // leaves the builder's recipients untouched.
            if (recipients != null && recipients.length > 0) {
                ArrayList recipientList = new ArrayList(recipients.length);
                for (String r : recipients) recipientList.add(r);
                request.recipients = recipientList;
            }
            String requestData = this.requestData;
            // With request data the request targets that object id with the ASKFOR action; without
            // it, the data string "askforitem" is sent instead.
            if (requestData != null) {
                request.objectId = requestData;
                request.actionType = GameRequestAction.ASKFOR;
            } else {
                request.data = "askforitem";
            }
            // The callback is set before the request is sent so the dialog's result reaches it.
            MSSNSControllerFacebook.getGameRequestDialog(this.facebook).setCallback(new CallbackAdapter(this, 21));
            MSSNSControllerFacebook.beginGameRequest(this.facebook);
            MSSNSControllerFacebook.getGameRequestDialog(this.facebook).sendGameRequest(new GameRequestContent(request));
        } else {
            GameRequestBuilder request = new GameRequestBuilder(2);
            String message = this.message;
            if (message != null) request.message = message;
            String[] recipients = this.recipientIds;
            if (recipients != null && recipients.length > 0) {
                ArrayList recipientList = new ArrayList(recipients.length);
                for (String r : recipients) recipientList.add(r);
                request.recipients = recipientList;
            }
            String requestData = this.requestData;
            // Same rule as the ask branch, but with the SEND action and the "senditem" data
            // string.
            if (requestData != null) {
                request.objectId = requestData;
                request.actionType = GameRequestAction.SEND;
            } else {
                request.data = "senditem";
            }
            MSSNSControllerFacebook.getGameRequestDialog(this.facebook).setCallback(new ConfigHolder(this, 23));
            MSSNSControllerFacebook.beginGameRequest(this.facebook);
            MSSNSControllerFacebook.getGameRequestDialog(this.facebook).sendGameRequest(new GameRequestContent(request));
        }
    }
}
