/*
 * Factory that hands out a TreeValueAdapter, built around one ConfigSerializer, only for requests
 * matching its configured TypeKey.
 */
package unnamed;

import com.amazonaws.util.json.DateDeserializer;

public final class ConfigTypeAdapterFactory implements JsonAdapterFactory
{
    public final boolean exact;
    public final SerializerCallback factory;
    public final DateDeserializer dateDeserializer;
    public final TypeKey typeToken;

    public ConfigTypeAdapterFactory(final ConfigSerializer nativeAdConfigTypeAdapter, final TypeKey configTypeToken, final boolean exact) {
        this.factory = nativeAdConfigTypeAdapter;
        // This constructor sets no date deserializer, so each adapter created here receives null
        // for it.
        this.dateDeserializer = null;
        this.typeToken = configTypeToken;
        this.exact = exact;
    }

    @Override
    public final ValueAdapter create(final FactoryContext factoryContext, final TypeKey configTypeToken2) {
        // A request matches when it equals typeToken, or when exact is set and typeToken.type is
        // the same object as the request's rawType. Every other request gets null.
        if (!(!this.typeToken.equals((Object)configTypeToken2) && (!this.exact || this.typeToken.type != configTypeToken2.rawType))) {
            return new TreeValueAdapter(this.factory, this.dateDeserializer, factoryContext, configTypeToken2, this, true);
        }
        return null;
    }
}
