/*
 * Stand-in for the Facebook SDK's GraphResponse (shrunk name com.facebook.j0): a the request it
 * answers, c its JSON body, d its error (null on success).
 */
package com.facebook;

import org.json.JSONObject;

public final class j0 {
    public final g0 a;
    public final JSONObject c;
    public final w d;

    public j0(g0 request, JSONObject body, w error) {
        this.a = request;
        this.c = body;
        this.d = error;
    }
}
