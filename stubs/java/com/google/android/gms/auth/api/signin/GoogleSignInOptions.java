/* Stand-in for Play services' GoogleSignInOptions: Z (shrunk) parses stored options. */
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public static GoogleSignInOptions Z(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInOptions();
    }
}
