package com.amazonaws.mobile.content;

/** A content request of a ContentManager: the file path, its listener and the manager. */
public class a {
    public final String b;
    public final ContentProgressListener d;
    public final ContentManager f;

    public a(ContentManager f, String b, ContentProgressListener d) {
        this.f = f;
        this.b = b;
        this.d = d;
    }
}
