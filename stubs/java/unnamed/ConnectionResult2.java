package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ResultCallback and ResultCallback2 (a connection result) uses.
public class ConnectionResult2 {
}
