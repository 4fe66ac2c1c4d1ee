/* Stand-in for the Google Mobile Ads (next-gen) flag value types. */
package ads_mobile_sdk;

public enum FlagTypes {
    DURATION
}
