/*
 * Shared JSON null value: its content is the text "null", it reports not being a string, and it
 * serializes through JsonNullSerializer.
 */
package unnamed;

@Serializable(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    public final KSerializer serializer() {
        return JsonNullSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return "null";
    }

    @Override
    public final boolean isString() {
        return false;
    }
}
