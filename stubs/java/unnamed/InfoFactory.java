/* Stand-in for protobuf-lite's internals (shrunk, renamed): a factory of message infos (MessageInfoFactory). */
package unnamed;

public interface InfoFactory {
}
