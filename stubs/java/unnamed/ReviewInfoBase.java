/* Stand-in for Play Core's ReviewInfo (shrunk name): the base type of the in-app review handle
 * (ReviewInfoValue holds its pending intent and no-op flag). */
package unnamed;

public abstract class ReviewInfoBase {
}
