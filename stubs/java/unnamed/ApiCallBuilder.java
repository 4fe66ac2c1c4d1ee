/*
 * Stand-in for Play services' TaskApiCall.Builder: method key, features and the remote call to run.
 */
package unnamed;

public final class ApiCallBuilder {
    public ApiFeatures features;
    public int methodKey;
    public TaskCall runner;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public ApiCall build() {
        return new ApiCall(methodKey);
    }
}
