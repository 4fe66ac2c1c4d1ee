/* Stand-in for Firebase's InstanceIdResult (shrunk): the token. */
package unnamed;

public class InstanceIdResult {
    public String token;
}
