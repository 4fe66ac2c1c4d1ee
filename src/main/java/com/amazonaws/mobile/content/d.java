package com.amazonaws.mobile.content;

/** A content request without a path of its own (a listing or a cache sweep) and its listener. */
public class d {
    public final ContentProgressListener c;

    public d(ContentProgressListener c) {
        this.c = c;
    }
}
