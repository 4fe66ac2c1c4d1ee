package unnamed;

// Stand-in for a shrunk AndroidX activity-result callback interface (ActivityResultHandler,
// CallbackAdapter, DelegatingHandler): takes the result of a launched activity.
public interface ActivityResultListener {
    void onActivityResult(Object result);
}
