/*
 * Every serializer() call returns the same ValueSerializerImpl.INSTANCE.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return ValueSerializerImpl.INSTANCE;
    }
}
