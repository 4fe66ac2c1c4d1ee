/* Stand-in for protobuf-lite's Internal.EnumLite (shrunk): a proto enum value. */
package unnamed;

public interface EnumValue {
}
