/* Stand-in for Play services' Api.AbstractClientBuilder (shrunk) as an API entry holds it. */
package unnamed;

public class EntryValue {
}
