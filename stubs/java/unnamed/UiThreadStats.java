package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what EmptyTaskStats uses.
public interface UiThreadStats {
    Long getTotalTimeInUiThreadMillis();

    Long getMaxTimePerTaskInUiThreadMillis();

    java.util.List getThreadSamples();

    java.util.List getTaskSamples();
}
