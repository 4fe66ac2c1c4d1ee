/* Stand-in for Play services' RemoteCall: a call run against a client, completing a task source. */
package unnamed;

public interface TaskCall {
    void accept(Object client, Object taskSource);
}
