/*
 * Supplies one of three things for a FileStore, chosen by index: 0 prepares and returns the
 * counter file, 1 maps that file into a MappedCounter through native calls, and any other index
 * prepares and returns the lock file. Case 1 builds the counter file by invoking a fresh supplier
 * with index 0, so the file is prepared before it is opened. Every Throwable, checked or not,
 * leaves invoke through sneakyThrow, so invoke need not declare IOException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class CounterFileSupplier extends LambdaBase implements Invokable {
         public final int index;
         public final FileStore holder;

         public CounterFileSupplier(FileStore holder, int index) {
            super(0);
            this.index = index;
            this.holder = holder;
         }

         @Override
         public final Object invoke() {
            try {
                String suffix;
                File file;
                switch (this.index) {
                    case 0:
                        suffix = this.holder.counterFileSuffix;
                        // The suffix is appended straight to the absolute path with no separator,
                        // so it must carry any dot or dash itself.
                        file = new File(this.holder.baseFile.getAbsolutePath() + suffix);
                        FileStore.prepareFile(this.holder, file);
                        return file;
                    case 1:
                        // Must run before any nativeSharedCounter call, which would otherwise fail
                        // with UnsatisfiedLinkError.
                        System.loadLibrary("datastore_shared_counter");
                        File countersFile = (File) new CounterFileSupplier(this.holder, 0).invoke();
                        ParcelFileDescriptor countersPfd = null;
                        try {
                            // MODE_READ_WRITE | MODE_CREATE
                            countersPfd = ParcelFileDescriptor.open(countersFile, 939524096);
                            int counterFd = countersPfd.getFd();
                            NativeSharedCounter nativeSharedCounter = MappedCounter.nativeSharedCounter;
                            // A non-zero native result means the truncate failed.
                            if (nativeSharedCounter.nativeTruncateFile(counterFd) != 0) {
                                throw new IOException("Failed to truncate counter file");
                            }
                            long nativeCreateSharedCounter = nativeSharedCounter.nativeCreateSharedCounter(counterFd);
                            // A negative handle means the mapping failed; only a non-negative
                            // handle reaches MappedCounter.
                            if (nativeCreateSharedCounter >= 0) {
                                return new MappedCounter(nativeCreateSharedCounter);
                            }
                            throw new IOException("Failed to mmap counter file");
                        } finally {
                            // The descriptor is closed after both success and failure; it stays
                            // null only if open itself threw.
                            if (countersPfd != null) {
                                countersPfd.close();
                            }
                        }
                    default:
                        suffix = this.holder.lockFileSuffix;
                        file = new File(this.holder.baseFile.getAbsolutePath() + suffix);
                        FileStore.prepareFile(this.holder, file);
                        return file;
                }
            } catch (Throwable throwable) {
                // Rethrows the original exception type unchanged instead of wrapping it.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Rethrows a checked exception without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast to T is erased at runtime, so the throwable passes through as is; the
            // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
            throw (T) throwable;
        }
    }
