/*
 * Wraps another SourceStream and passes read, close and timeout straight to it, so a subclass
 * overrides only the calls it changes.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSource implements SourceStream {
    private final SourceStream delegate;

    public ForwardingSource(SourceStream source) {
        delegate = source;
    }

    /**
     * Returns the same wrapped stream as delegate().
     */
    public final SourceStream _deprecated_delegate() {
        return delegate;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    public final SourceStream delegate() {
        return delegate;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        return delegate.read(sink, byteCount);
    }

    @Override
    public OutputOptions timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // Prints as the subclass's simple name around the delegate's text; for example, a subclass
        // Counting over a stream that prints as buf gives Counting(buf).
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
