/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: CctBackendFactory. */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
