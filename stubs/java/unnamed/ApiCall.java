/*
 * Stand-in for Play services' API call (TaskApiCall): the method key of the call and its
 * arguments.
 */
package unnamed;

public final class ApiCall {
    public final int methodKey;
    public final Object[] args;

    public ApiCall(int methodKey, Object... args) {
        this.methodKey = methodKey;
        this.args = args;
    }
}
