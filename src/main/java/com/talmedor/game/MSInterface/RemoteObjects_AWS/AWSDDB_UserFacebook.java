/*
 * Sets up a record with "#" placeholders for email, name and version on top of the inherited map,
 * and reports playerId as its only ignored attribute.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;

public class AWSDDB_UserFacebook extends AWSDDBBase {

    private ArrayList<String> _ignoredKeys;

    public AWSDDB_UserFacebook() {
        super();
        this._ignoredKeys = new ArrayList<String>();

        CommonUtils.putAttributeValue("#", "email", mValueMap);
        CommonUtils.putAttributeValue("#", "name", mValueMap);
        CommonUtils.putAttributeValue("#", "version", mValueMap);

        _ignoredKeys.add("playerId");
    }

    @Override
    public List<String> getIgnoreAttributes() {
        // Returns the field itself rather than a copy, so changes a caller makes to the list show
        // up in later calls.
        return this._ignoredKeys;
    }

}
