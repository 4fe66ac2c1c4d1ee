package unnamed;

/**
 * Pairs a session token with a session configuration in two final fields that are set once.
 */
public final class SessionPair {
 public final SessionToken token;
 public final SessionConfig config;

 public SessionPair(SessionToken token, SessionConfig config) {
  this.token = token;
  this.config = config;
 }
}
