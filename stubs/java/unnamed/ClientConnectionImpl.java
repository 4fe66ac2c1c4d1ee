/* Stand-in for a shrunk Play services client (a BaseGmsClient) that ModeHolder's remote call runs against. */
package unnamed;

public class ClientConnectionImpl extends ServiceClient {
}
