/* Stand-in for a shrunk holder of a flushable channel. */
package unnamed;

import java.io.Flushable;

public class ChannelHolder {
    public Flushable channel;
}
