/* Stand-in for protobuf-lite's internals (shrunk, renamed): a factory of schema infos. */
package unnamed;

public interface SchemaInfoFactory {
}
