/* Stand-in for Firebase Instance ID's stored token (shrunk). */
package unnamed;

public class TokenRecord {
    public Object token;
}
