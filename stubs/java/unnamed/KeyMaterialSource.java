package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what KeyParser (serialized key material) uses.
public interface KeyMaterialSource {
    /** As the Facebook codeless indexing names its request (text, access token, app id). */
    static Object[] create(String text, com.facebook.b token, String appId) {
        return new Object[] {text, token, appId};
    }
}
