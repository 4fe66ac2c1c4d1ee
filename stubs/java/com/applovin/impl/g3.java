/* Stand-in for the AppLovin MAX SDK (shrunk name): a MAX error. */
package com.applovin.impl;

public class g3 {
    public final int code;
    public final String message;

    public g3(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
