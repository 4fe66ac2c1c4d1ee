/* Stand-in for Play services' Api (shrunk name): the API a client is made for. */
package unnamed;

public final class ApiDescriptor {
}
