package unnamed;

// Stand-in for a shrunk GameAnalytics type: a named task run on the SDK's queue (CallbackAdapter).
public interface NamedTask {
    void execute();

    String getName();
}
