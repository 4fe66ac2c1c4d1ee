/*
 * Turns a Graph API response listing the player's app requests into the controller's request list.
 * Under the controller's lock, and only while a fetch is marked in progress, each entry becomes a
 * RequestInfo. Entries lacking a sender, message or creation time are deleted through the
 * controller instead of being kept. The new list replaces the old one and the fetched flag is set,
 * or both are cleared if a time fails to parse. Either way the fetch is ended and the controller
 * is told whether requests are fetched; handleError does the same with false.
 */
package com.talmedor.game.MSInterface;

import com.facebook.j0;
import com.facebook.w;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.cocos2dx.utils.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FetchRequestsTask;

public final class AppRequestsCallback implements GraphAPICallback {
    public final FetchRequestsTask holder;

    public AppRequestsCallback(FetchRequestsTask holder) {
        this.holder = holder;
    }

    @Override
    public void handleResponse(j0 response) {
        synchronized(MSSNSControllerFacebook.getLock(holder.controller))
        {
            // A response that arrives when no fetch is in progress is ignored entirely: no list
            // change, no end of fetch and no notification.
            if (MSSNSControllerFacebook.isFetchingRequests(holder.controller)) {
                JSONArray array = GraphAPICall.getDataFromResponse(response);
                // With a null or empty data array, the stored list and fetched flag keep their
                // previous values, yet the fetch still ends and the old flag is reported.
                if (array != null) {
                    try {
                        int len = array.length();
                        if (len > 0) {
                            ArrayList<MSSNSControllerFacebook.RequestInfo> arr = new ArrayList();

                            for (int i = 0; i < len; ++i) {
                                JSONObject data = array.optJSONObject(i);
                                if (data != null) {
                                    MSSNSControllerFacebook.RequestInfo rq = new MSSNSControllerFacebook.RequestInfo();
                                    rq.requestId = data.optString("id");
                                    if (rq.requestId != null) {
                                        JSONObject from = data.optJSONObject("from");
                                        // Each skipped entry triggers its own deleteRequest call
                                        // while the lock is held, so one response can start
                                        // several deletions.
                                        if (from == null) {
                                            this.holder.controller.deleteRequest(rq.requestId);
                                        } else {
                                            rq.senderId = from.optString("id");
                                            rq.senderName = from.optString("name");
                                            rq.message = data.optString("message", null);
                                            if (rq.message == null) {
                                                this.holder.controller.deleteRequest(rq.requestId);
                                            } else {
                                                String str = data.optString("created_time", null);
                                                if (str == null) {
                                                    this.holder.controller.deleteRequest(rq.requestId);
                                                } else {
                                                    // The pattern reads the time with its offset.
                                                    // Dividing by 1000 gives whole epoch seconds. One
                                                    // unparsable value throws and abandons the whole
                                                    // batch.
                                                    rq.createTime = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).parse(str).getTime() / 1000L;
                                                    arr.add(rq);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Only kept entries end up here; for example, five entries of which
                            // two lack a message produce a three-element list and two delete
                            // calls.
                            MSSNSControllerFacebook.setRequestList(this.holder.controller, arr.toArray(new MSSNSControllerFacebook.RequestInfo[0]));
                            MSSNSControllerFacebook.setRequestsFetched(true);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        MSSNSControllerFacebook.setRequestsFetched(false);
                        MSSNSControllerFacebook.setRequestList(this.holder.controller, null);
                    }
                }

                MSSNSControllerFacebook.endRequestFetch();
                holder.controller.notifyFetchedRequests(MSSNSControllerFacebook.areRequestsFetched());
            }
        }
    }

    /**
     * Unlike handleResponse, this path takes no lock, does not check the in-progress flag and
     * leaves the stored list as it was.
     */
    @Override
    public void handleError(w error) {
        Logger.e("MSSNSControllerFacebook", "get app requests " + error);
        MSSNSControllerFacebook.endRequestFetch();
        MSSNSControllerFacebook.setRequestsFetched(false);
        this.holder.controller.notifyFetchedRequests(false);
    }
}
