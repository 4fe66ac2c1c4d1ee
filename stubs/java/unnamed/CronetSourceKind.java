/* Stand-in for Cronet's CronetSource (where the Cronet implementation comes from). */
package unnamed;

public enum CronetSourceKind {
    CRONET_SOURCE_UNSPECIFIED,
    CRONET_SOURCE_STATICALLY_LINKED,
    CRONET_SOURCE_PLAY_SERVICES,
    CRONET_SOURCE_FALLBACK,
    CRONET_SOURCE_PLATFORM
}
