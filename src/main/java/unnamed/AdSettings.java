/*
 * Publishes a single shared default constant for implementers and callers to use.
 */
package unnamed;

public interface AdSettings {
    public static final ads_mobile_sdk.z01 DEFAULT = ads_mobile_sdk.z01.a;
}
