/* Stand-in for an SDK internal (shrunk, renamed) that the merged classes name: TransportBackendDiscovery. */
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
