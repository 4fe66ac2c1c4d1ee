/*
 * Fills the controller's friend list from a Graph API friends response. The state object supplies
 * an ArrayList as firstArg, to which new FriendInfo entries are appended, and the controller as
 * secondArg. Each friend also starts a profile picture fetch. The list is then stored and marked
 * fetched, the fetch ended and success reported, even when the response had no data.
 */
package com.talmedor.game.MSInterface;

import com.facebook.j0;
import com.facebook.w;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MultiTaskRunnable;

public final class FriendListCallback implements GraphAPICallback {
    public final MultiTaskRunnable state;

    public FriendListCallback(MultiTaskRunnable state) {
        this.state = state;
    }

    @Override
    public void handleResponse(j0 response) {
        MSSNSControllerFacebook c = (MSSNSControllerFacebook) this.state.secondArg;
        JSONArray data = GraphAPICall.getDataFromResponse(response);

        ArrayList<MSSNSControllerFacebook.FriendInfo> friendList = (ArrayList) this.state.firstArg;
        if (data != null) {
            int len = data.length();
            JSONObject friend;
            if (len > 0) {
                // at most 100 friends are taken
                if (len > 100) {
                    len = 100;
                }

                // The cap applies to positions, not to valid entries: with 250 items of which 3 of
                // the first 100 are null, 97 friends are kept.
                for (int i = 0; i < len; ++i) {
                    friend = data.optJSONObject(i);
                    if (friend != null) {
                        MSSNSControllerFacebook.FriendInfo info = new MSSNSControllerFacebook.FriendInfo();
                        info.userId = friend.optString("id");
                        String str = friend.optString("first_name");
                        // A first name shorter than 3 characters, such as Al, is replaced by the
                        // full name field.
                        if (str == null || str.length() < 3) {
                            str = friend.optString("name");
                        }

                        info.userName = str;
                        friendList.add(info);
                        c.fetchProfilePic(info.userId);
                    }
                }
            }
        }

        MSSNSControllerFacebook.setFriendList(c, friendList.toArray(new MSSNSControllerFacebook.FriendInfo[0]));
        MSSNSControllerFacebook.markFriendListFetched();
        MSSNSControllerFacebook.endFriendListFetch();
        c.notifyFetchedFriendList(true);
    }

    @Override
    public void handleError(w error) {
        // On error the stored list and fetched flag are left as they were; only the fetch ends and
        // failure is reported.
        MSSNSControllerFacebook.endFriendListFetch();
        ((MSSNSControllerFacebook) this.state.secondArg).notifyFetchedFriendList(false);
    }
}
