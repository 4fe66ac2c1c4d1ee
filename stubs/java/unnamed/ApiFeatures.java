/*
 * Stand-in for the Play services features an API call needs.
 */
package unnamed;

public final class ApiFeatures {
    public static final ApiFeatures REQUIRED = new ApiFeatures();
}
