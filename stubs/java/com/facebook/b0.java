/* Stand-in for the Facebook SDK's GraphRequest.Callback (shrunk name com.facebook.b0). */
package com.facebook;

public interface b0 {
    void a(j0 response);
}
