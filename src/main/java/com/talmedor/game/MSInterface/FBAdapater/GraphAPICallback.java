package com.talmedor.game.MSInterface.FBAdapater;

import com.facebook.j0;
import com.facebook.w;

/** Receives the answer of a GraphAPICall: the response, or the error it carried. */
public interface GraphAPICallback {
    void handleResponse(j0 response);

    void handleError(w error);
}
