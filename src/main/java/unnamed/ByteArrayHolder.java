package unnamed;

/** A byte array a worker thread hands back. */
public final class ByteArrayHolder {
    public byte[] value;
}
