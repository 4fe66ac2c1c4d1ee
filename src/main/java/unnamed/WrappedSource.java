/*
 * Adapts a byte source for reading into a segmented DataBuffer, in one of two modes chosen by
 * kind. Kind 0 wraps another WrappedSource and brackets each read and close with an AsyncTimeout's
 * enter and exit, turning a call that outlived the deadline into a timeout exception. Any other
 * kind reads straight from an InputStream, checking a separate timeout before each read and
 * filling the buffer's tail segment. Checked exceptions escape through rethrow, so read and close
 * need not declare them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class WrappedSource implements SourceStream {
    /**
     * 0 selects the timeout-wrapping mode; any other value selects the InputStream mode, and
     * target and delegate change meaning with it.
     */
    public final int kind;
    public final Object target;
    public final Object delegate;

    public WrappedSource(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) this.target;
                    WrappedSource delegate = (WrappedSource) this.delegate;
                    // exit is reached on both the normal and the failing path, and a true result
                    // from it means the deadline passed.
                    timeout.enter();
                    try {
                        delegate.close();
                    } catch (Throwable e) {
                        Throwable thrown = e;
                        // An IOException thrown after the deadline is rewrapped as a timeout
                        // exception; other throwables pass through unchanged.
                        if (e instanceof IOException && timeout.exit()) {
                            thrown = timeout.newTimeoutException((IOException) e);
                        }
                        timeout.exit();
                        throw thrown;
                    }
                    // Even a close that succeeded is reported as a timeout when exit says the
                    // deadline passed.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default: {
                    ((InputStream) this.target).close();
                    return;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    AsyncTimeout timeout = (AsyncTimeout) this.target;
                    WrappedSource delegate = (WrappedSource) this.delegate;
                    sink.getClass();
                    timeout.enter();
                    long bytesRead;
                    try {
                        bytesRead = delegate.read(sink, byteCount);
                    } catch (Throwable e) {
                        Throwable thrown = e;
                        if (e instanceof IOException && timeout.exit()) {
                            thrown = timeout.newTimeoutException((IOException) e);
                        }
                        timeout.exit();
                        throw thrown;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return bytesRead;
                }
                default: {
                    InputStream input = (InputStream) this.target;
                    OutputOptions timeout = (OutputOptions) this.delegate;
                    sink.getClass();
                    // A zero request returns at once without touching the stream or the timeout; a
                    // negative count is rejected as an argument error.
                    if (byteCount == 0L) {
                        return 0L;
                    }
                    if (byteCount < 0L) {
                        Preconditions.failArgument(StringBuilderHelper.concat(byteCount, "byteCount < 0: "));
                        return 0L;
                    }
                    try {
                        // The timeout is checked before the stream is read, so a read past its
                        // limit fails first.
                        timeout.throwIfReached();
                        // writableSegment(1) guarantees room for at least one byte in the tail
                        // segment.
                        Segment tail = sink.writableSegment(1);
                        // Copies no more than requested and no more than the tail's free space,
                        // taking 8192 as segment capacity: with limit 8000 and byteCount 1000,
                        // maxToCopy is 192.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
                        if (bytesRead == -1) {
                            // At end of stream a tail holding no unread bytes, such as one just
                            // allocated, is unlinked and returned to the pool, so the buffer keeps
                            // no empty segment.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            return -1L;
                        }
                        // Advancing limit and size together keeps the buffer's total in step with
                        // its segments.
                        tail.limit += bytesRead;
                        sink.size += bytesRead;
                        return bytesRead;
                    } catch (AssertionError e2) {
                        // Only assertion errors that isIoFailure recognises become IOException;
                        // the rest propagate as errors.
                        if (AssertionChecks.isIoFailure(e2)) {
                            throw new IOException(e2);
                        }
                        throw e2;
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final OutputOptions timeout() {
        int kind = this.kind;
        Object o = this.target;
        switch (kind) {
            case 0: {
                // In wrapping mode the AsyncTimeout itself is the timeout; otherwise it is the
                // options object held in delegate.
                return (AsyncTimeout) o;
            }
            default: {
                return (OutputOptions) this.delegate;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                return "AsyncTimeout.source(" + (WrappedSource) this.delegate + ")";
            }
            default: {
                return "source(" + ((InputStream) this.target) + ")";
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
