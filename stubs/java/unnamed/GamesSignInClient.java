/*
 * Stand-in for Play Games' GamesSignInClient.
 */
package unnamed;

public interface GamesSignInClient {
}
