/* Stand-in for protobuf-lite's internals (shrunk, renamed): a schema-info factory that asks its factories in turn. */
package unnamed;

public class SchemaFactoryGroup implements SchemaInfoFactory {
    public final SchemaInfoFactory[] factories;
    public final int kind;

    public SchemaFactoryGroup(SchemaInfoFactory[] factories, int kind) {
        this.factories = factories;
        this.kind = kind;
    }
}
