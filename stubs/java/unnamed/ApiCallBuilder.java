/*
 * Stand-in for Play services' TaskApiCall.Builder.
 */
package unnamed;

public final class ApiCallBuilder {
    public ApiFeatures features;
    public int methodKey;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public ApiCall build() {
        return new ApiCall(methodKey);
    }
}
