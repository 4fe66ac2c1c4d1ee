/* Stand-in for Room's database open callback (shrunk). */
package unnamed;

public interface OpenCallback {
    void onOpen(Schema connection);
}
