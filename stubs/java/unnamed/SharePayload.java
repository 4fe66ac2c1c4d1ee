/* Stand-in for the Facebook SDK's ShareContent (the base of shared contents), under its shrunk name. */
package unnamed;

public abstract class SharePayload {
}
