/*
 * Holds one fixed set of client defaults: an I/O executor and a blocking executor, a shared
 * default dispatcher, and cache, buffer and memory settings objects. It also holds numeric limits
 * for threads, size, retries and page size, plus an enabled switch. Every field is final and set
 * once in the constructor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ClientConfig {
    public final ExecutorService ioExecutor;
    public final TaskDispatcher dispatcher;
    public final ExecutorService blockingExecutor;
    public final CacheSettings cache;
    public final FetcherFactory fetcherFactory;
    public final SizingStrategy strategy;
    public final BufferSettings bufferConfig;
    public final int threadCount;
    public final int maxSize;
    public final int retries;
    public final int pageSize;
    public final boolean enabled;
    public final MemorySettings memory;

    public ClientConfig(ClientOptions options) {
        // The two executors differ only in the boolean passed to ExecutorFactory.create: false
        // here, true for blockingExecutor.
        this.ioExecutor = ExecutorFactory.create(false);
        this.dispatcher = CoreDefaults.DEFAULT_CONFIG;
        this.blockingExecutor = ExecutorFactory.create(true);
        this.cache = new CacheSettings(21);
        this.fetcherFactory = FetcherFactory.DEFAULT;
        this.strategy = SizingStrategy.STANDARD;
        this.bufferConfig = new BufferSettings((byte) 0, 10);
        this.threadCount = 4;
        // Integer.MAX_VALUE leaves this size limit effectively unbounded.
        this.maxSize = Integer.MAX_VALUE;
        this.retries = 20;
        this.pageSize = 8;
        this.enabled = true;
        this.memory = new MemorySettings(10);
    }
}
