/* Stand-in for the Firebase Auth result type (AuthResult). */
package unnamed;

public interface AuthTaskResult {
}
