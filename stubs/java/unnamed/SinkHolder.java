/* Stand-in for an SDK's session logging (shrunk, renamed): holds the message sink. */
package unnamed;

public final class SinkHolder {
    public Object sink;
}
