package unnamed;

/** A content cache as its callers see it: the folder its files lie in. */
public abstract class CacheHandle {
    public final String basePath;
    public com.amazonaws.mobile.content.ContentRemovedListener removedListener;

    protected CacheHandle(String basePath) {
        this.basePath = basePath;
    }
}
