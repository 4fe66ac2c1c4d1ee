/* Stand-in for the Google Mobile Ads SDK (shrunk name): the child-directed treatment setting. */
package unnamed;

public enum xk2 {
    DEFAULT
}
