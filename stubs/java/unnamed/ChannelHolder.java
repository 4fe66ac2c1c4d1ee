/* Stand-in for a shrunk holder of a flushable channel. */
package unnamed;

import java.io.PrintWriter;

public class ChannelHolder {
    public PrintWriter channel;
}
