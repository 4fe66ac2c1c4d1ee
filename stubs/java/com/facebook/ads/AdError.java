/* Stand-in for Facebook Audience Network's AdError: an error code and its message. */
package com.facebook.ads;

public class AdError {
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
