/*
 * Singleton DependencyMarker whose reject always throws the error that Errors.create builds from
 * the first argument.
 */
package unnamed;

public final class SentinelSingleton implements DependencyMarker
{
    public static final SentinelSingleton INSTANCE = new SentinelSingleton();

    static
    {
        FieldDescriptor.of("clsId");
    }

    @Override
    public final void reject(final Object object, final Object object2)
    {
        throw Errors.create(object);
    }

}
