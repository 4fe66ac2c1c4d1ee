/*
 * Builds one of two asset-pack objects from injected providers, chosen by kind: 0 gives an
 * AssetPackComponent and any other value an AssetPackCoordinator. Each createValue call asks the
 * providers for fresh values. Two of the inputs are each wrapped in a ResultListener2 and a new
 * TaskExecutorProvider, and are passed on as providers instead of being resolved now.
 */
package unnamed;

public final class ProviderFactory implements ValueProvider {
    public final int kind;
    public final TaskExecutorProvider storageProvider;
    public final RequestInfo requestInfo;
    public final TaskExecutorProvider firstProvider;
    public final TaskExecutorProvider secondProvider;
    public final TaskExecutorProvider thirdProvider;

    public ProviderFactory(TaskExecutorProvider storageProvider, RequestInfo requestInfo, TaskExecutorProvider firstProvider, TaskExecutorProvider secondProvider, TaskExecutorProvider thirdProvider, int i) {
        this.kind = i;
        this.storageProvider = storageProvider;
        this.requestInfo = requestInfo;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object createValue() {
        int i = this.kind;
        TaskExecutorProvider thirdProvider = this.thirdProvider;
        TaskExecutorProvider secondProvider = this.secondProvider;
        TaskExecutorProvider firstProvider = this.firstProvider;
        RequestInfo requestInfo = this.requestInfo;
        TaskExecutorProvider storageProvider = this.storageProvider;
        return switch (i) {
            // Argument order is the storage value, wrapped requestInfo, wrapped firstProvider,
            // then secondProvider's value cast to SyncDoubleStore and thirdProvider's value cast
            // to AssetPackSessions. A provider returning the wrong type fails here with
            // ClassCastException.
            case 0 -> {
                Object storage = storageProvider.createValue();
                ResultListener2 requestListener = new ResultListener2(requestInfo, 3);
                TaskExecutorProvider requestProvider = new TaskExecutorProvider(requestListener);
                ResultListener2 firstListener = new ResultListener2(firstProvider, 3);
                TaskExecutorProvider wrappedFirst = new TaskExecutorProvider(firstListener);
                Object store = secondProvider.createValue();
                Object sessions = thirdProvider.createValue();
                yield new AssetPackComponent((AssetPackStorage) storage, requestProvider, wrappedFirst, (SyncDoubleStore) store, (AssetPackSessions) sessions);
            }
            // Any kind other than 0 lands here, negatives included. firstProvider is resolved as
            // the dispatcher and secondProvider is the wrapped one, the reverse of case 0.
            default -> {
                Object storage = storageProvider.createValue();
                ResultListener2 requestListener = new ResultListener2(requestInfo, 3);
                TaskExecutorProvider requestProvider = new TaskExecutorProvider(requestListener);
                Object dispatcher = firstProvider.createValue();
                ResultListener2 secondListener = new ResultListener2(secondProvider, 3);
                TaskExecutorProvider wrappedSecond = new TaskExecutorProvider(secondListener);
                Object store = thirdProvider.createValue();
                yield new AssetPackCoordinator((AssetPackStorage) storage, requestProvider, (AssetPackDispatcher) dispatcher, wrappedSecond, (SyncDoubleStore) store);
            }
        };
    }
}
