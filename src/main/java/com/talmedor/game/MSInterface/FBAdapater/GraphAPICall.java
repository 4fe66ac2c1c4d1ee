/*
 * Builds one Graph request from a path, an HTTP method and string parameters, then runs it
 * asynchronously with g.h() as the first argument to g0. The static handleResponse routes a j0 to
 * the GraphAPICallback. When the response's d field is set, d goes to handleError; otherwise the
 * whole response goes to handleResponse, never both.
 */
package com.talmedor.game.MSInterface.FBAdapater;

import android.os.Bundle;

import com.facebook.appevents.g;
import com.facebook.g0;
import com.facebook.j0;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CallbackAdapter;
import unnamed.GraphCallbackHandler;

/** One Graph API request of the logged-in user; its answer goes to the callback. */
public final class GraphAPICall {
    private final String graphPath;
    private final String httpMethod;
    /**
     * Filled through addParam before executeAsync; a repeated key keeps the last value, because
     * Bundle.putString overwrites.
     */
    private final Bundle params = new Bundle();
    private final GraphAPICallback callback;

    public GraphAPICall(String graphPath, String httpMethod, GraphAPICallback callback) {
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphAPICall callMeFriends(String fields, GraphAPICallback callback) {
        // The same as callUser with the path me/friends.
        return callUser("me/friends", fields, callback);
    }

    /**
     * userId becomes the whole graph path, sent with GET and one fields parameter passed as given,
     * for example "id,name".
     */
    public static GraphAPICall callUser(String userId, String fields, GraphAPICallback callback) {
        GraphAPICall call = new GraphAPICall(userId, "GET", callback);
        call.addParam("fields", fields);
        return call;
    }

    /** The "data" array of the response, or null. */
    public static JSONArray getDataFromResponse(j0 response) {
        JSONObject body = response.c;
        // optJSONArray returns null when "data" is missing or is not an array, and so does a
        // response with no body.
        return body == null ? null : body.optJSONArray("data");
    }

    public static void handleResponse(GraphAPICall call, j0 response) {
        if (response.d != null) {
            call.callback.handleError(response.d);
        } else {
            call.callback.handleResponse(response);
        }
    }

    public void addParam(String key, String value) {
        params.putString(key, value);
    }

    public void executeAsync() {
        g0 request = new g0(g.h(), graphPath, params, httpMethod);
        request.l(new GraphCallbackHandler(new CallbackAdapter(this, 22), 0));
        request.d();
    }
}
