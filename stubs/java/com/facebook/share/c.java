/* Stand-in for the Facebook SDK's Sharer.Result (shrunk name com.facebook.share.c). */
package com.facebook.share;

public final class c {
    public final String postId;

    public c(String postId) {
        this.postId = postId;
    }
}
