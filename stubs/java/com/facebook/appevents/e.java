/* Stand-in for a Facebook app event (shrunk name). */
package com.facebook.appevents;

public final class e {
}
