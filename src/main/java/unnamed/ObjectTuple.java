package unnamed;

/** What an upload's listener reports on: the sns_type, the file's sns_id and the MSRemoteUserFile. */
public final class ObjectTuple {
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    public ObjectTuple(Object second, Object fourth, Object fifth) {
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
