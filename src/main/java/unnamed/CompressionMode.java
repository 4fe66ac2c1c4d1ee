/*
 * Lists three compression modes as constants for callers to compare or switch on.
 */
package unnamed;

public enum CompressionMode {
  UNCOMPRESSED,
  COMPRESSED,
  DO_NOT_USE_CRUNCHY_UNCOMPRESSED
}
