/*
 * Singleton supplier that creates one ProvidedInstance in its constructor, keeps it in a
 * ValueHolder and returns that holder's value from get.
 */
package unnamed;

public final class ProviderHolder implements ValueSupplier {
    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public final ValueHolder holder;

    public ProviderHolder() {
        ProvidedInstance instance = new ProvidedInstance();
        holder = new ValueHolder(instance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) holder.value;
    }
}
