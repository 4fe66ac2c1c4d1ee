/*
 * Handles the result of deleting one app request through the Graph API. Each outcome, under the
 * controller's lock, first lowers the pending-delete count by one. When the deletion counts as
 * done, matching entries are removed by rebuilding the controller's request array. The controller
 * is then notified, except when response.d is non-null, and finishRequestDelete is called last.
 */
package com.talmedor.game.MSInterface;

import com.facebook.j0;
import com.facebook.w;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICallback;

import java.util.ArrayList;

import org.cocos2dx.utils.Logger;
import org.json.JSONObject;

import unnamed.DeleteRequestTask;

public final class DeleteRequestCallback implements GraphAPICallback {
    public final DeleteRequestTask holder;

    public DeleteRequestCallback(DeleteRequestTask holder) {
        this.holder = holder;
    }

    @Override
    public void handleResponse(j0 response) {
        synchronized(MSSNSControllerFacebook.getLock(this.holder.controller)) {
            // Decremented once per callback whatever the outcome, so each delete request needs
            // exactly one handleResponse or handleError call for the count to return to its
            // starting value.
            MSSNSControllerFacebook.setPendingDeleteCount(this.holder.controller, MSSNSControllerFacebook.getPendingDeleteCount(this.holder.controller) - 1);
            if (response.d == null) {
                JSONObject jsonResp = response.c;
                // On this path the id used for filtering and for notification is read from
                // response.a.b; holder.requestId only serves the length check.
                String requestId = response.a.b;
                boolean success = jsonResp.optBoolean("success", false);
                if (success) {
                    if (MSSNSControllerFacebook.getRequestList(this.holder.controller) != null && this.holder.requestId.length() > 0) {
                        ArrayList<MSSNSControllerFacebook.RequestInfo> arr = new ArrayList();
                        int len = MSSNSControllerFacebook.getRequestList(this.holder.controller).length;

                        for(int i = 0; i < len; ++i) {
                            // Every entry with a matching id is dropped: ids A, B, A with A
                            // deleted leave just B; if none match, the rebuilt array holds the
                            // same entries as before.
                            if (!MSSNSControllerFacebook.getRequestList(this.holder.controller)[i].requestId.equals(requestId)) {
                                arr.add(MSSNSControllerFacebook.getRequestList(this.holder.controller)[i]);
                            }
                        }

                        MSSNSControllerFacebook.setRequestList(this.holder.controller, arr.toArray(new MSSNSControllerFacebook.RequestInfo[0]));
                    } else {
                        Logger.d("MSSNSControllerFacebook", "request deleted, mRequestList is empty");
                    }
                } else {
                    Logger.d("MSSNSControllerFacebook", "Filed to delete request " + this.holder.requestId);
                }

                this.holder.controller.notifyRequestDeleted(requestId, success);
            } else {
                Logger.d("MSSNSControllerFacebook", "Filed to delete request " + this.holder.requestId + "   error: " + response.d);
            }

            // finishRequestDelete runs after every response, and the handleError path calls it too.
            MSSNSControllerFacebook.finishRequestDelete(this.holder.controller);
        }
    }

    @Override
    public void handleError(w error) {
        synchronized(MSSNSControllerFacebook.getLock(this.holder.controller))
        {
            // A 404 removes entries matching holder.requestId when a list exists and the id is
            // non-empty; any other status leaves the list unchanged.
            MSSNSControllerFacebook.setPendingDeleteCount(this.holder.controller, MSSNSControllerFacebook.getPendingDeleteCount(this.holder.controller) - 1);
            // a 404 means the request no longer exists, so it counts as deleted
            if (error.a == 404 && !(MSSNSControllerFacebook.getRequestList(this.holder.controller) == null || this.holder.requestId.length() <= 0)) {
                ArrayList<MSSNSControllerFacebook.RequestInfo> arr = new ArrayList();
                int len = MSSNSControllerFacebook.getRequestList(this.holder.controller).length;

                for (int i = 0; i < len; ++i) {
                    if (!MSSNSControllerFacebook.getRequestList(this.holder.controller)[i].requestId.equals(this.holder.requestId)) {
                        arr.add(MSSNSControllerFacebook.getRequestList(this.holder.controller)[i]);
                    }
                }

                MSSNSControllerFacebook.setRequestList(this.holder.controller, arr.toArray(new MSSNSControllerFacebook.RequestInfo[0]));
            }

            // Success is reported as true exactly for status 404, even when there was no list to
            // filter.
            this.holder.controller.notifyRequestDeleted(this.holder.requestId, error.a == 404);
            MSSNSControllerFacebook.finishRequestDelete(this.holder.controller);
        }
    }
}
