/* Stand-in for protobuf-lite's internals (shrunk, renamed): the fallback schema-info factories (kind switch). */
package unnamed;

public class SchemaInfoFactories implements SchemaInfoFactory {
    public final int kind;

    public SchemaInfoFactories(int kind) {
        this.kind = kind;
    }
}
