/* Stand-in for protobuf-lite's RawMessageInfo (shrunk): a message's default instance and its encoded layout. */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
