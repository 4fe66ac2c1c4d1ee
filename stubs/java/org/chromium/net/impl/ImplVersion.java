/* Stand-in for Cronet's implementation version. */
package org.chromium.net.impl;

public final class ImplVersion {
    public static String getCronetVersion() {
        return "0.0.0.0";
    }
}
