/*
 * Stateless DefaultFieldSet singleton: getDefaultInstance returns the shared INSTANCE, and because
 * equality and hashing depend only on the class, all instances compare equal.
 */
package unnamed;

public final class EmptyUnknownFields extends DefaultFieldSet
{

    public static final EmptyUnknownFields INSTANCE = new EmptyUnknownFields();

    @Override
    public final DefaultFieldSet getDefaultInstance()
    {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object other)
    {
        return other instanceof EmptyUnknownFields;
    }

    @Override
    public final int hashCode()
    {
        return EmptyUnknownFields.class.hashCode();
    }
}
