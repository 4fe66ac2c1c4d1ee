/*
 * OutputStream wrapper that writes through to the wrapped stream and then consults its listener
 * list. Each write sends the bytes to out before touching the listeners, so the data is already
 * written when the listener step throws.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class CountingOutputStream2 extends ForwardingOutputStream {
    public static final int FLAG_NONE;
    /**
     * Stored as passed, and close() and every write read it at call time, so later changes to the
     * list are seen.
     */
    public final ArrayList listeners;

    static {
        FLAG_NONE = 0;
    }

    public CountingOutputStream2(final OutputStream outputStream, final ArrayList listeners) {
        super(outputStream);
        this.listeners = listeners;
    }

    @Override
    public final void close() {
        try {
            final ArrayList listeners = this.listeners;
            // The size is read once, so entries added during the loop are not visited.
            final int size = listeners.size();
            int i = 0;
            while (i < size) {
                final Object listener = listeners.get(i);
                i++;
                if (listener != null) {
                    // The first non-null entry ends close() here, so super.close() is reached only
                    // when the list is empty or every entry is null.
                    com.facebook.appevents.l.p();
                    return;
                }
                // A null listener raises an exception that is swallowed.
                try {
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            super.close();
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException from the wrapped stream, leaves
            // unchanged through rethrowUnchecked, which lets this override omit a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void write(final byte[] array) {
        try {
            this.out.write(array);
            final Iterator iterator = this.listeners.iterator();
            // With an empty listener list the call ends right after the wrapped write.
            if (!iterator.hasNext()) {
                return;
            }
            if (iterator.next() == null) {
                int length = array.length;
                throw null;
            }
            com.facebook.appevents.l.p();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void write(final int n) throws IOException {
        // The byte reaches the wrapped stream before the listener check, so it is written even
        // when the check then throws.
        this.out.write(n);
        final Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.fromNext(iterator);
        }
    }

    @Override
    public final void write(final byte[] array, final int offset, final int len) throws IOException {
        this.out.write(array, offset, len);
        final Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            throw IteratorErrors.fromNext(iterator);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
