/* Stand-in for Google datatransport's TransportBackendDiscovery: the service whose meta-data names the transport back ends. */
package com.google.android.datatransport.runtime.backends;

public class TransportBackendDiscovery {
}
