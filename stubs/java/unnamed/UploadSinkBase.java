/* Stand-in for Cronet's Java upload data sink base (shrunk name). */
package unnamed;

public abstract class UploadSinkBase {
}
