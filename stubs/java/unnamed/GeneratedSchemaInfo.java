/* Stand-in for protobuf-lite's internals (shrunk, renamed): the schema-info factory of generated messages. */
package unnamed;

public final class GeneratedSchemaInfo implements SchemaInfoFactory {
    public static final GeneratedSchemaInfo INSTANCE = new GeneratedSchemaInfo();
}
