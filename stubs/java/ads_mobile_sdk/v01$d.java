/* Stand-in for the Google Mobile Ads SDK (next-gen, shrunk name): the enum that AdFormatSwitchMap
 * maps by ordinal (ordinals 2 to 6 are mapped, so it has seven constants). */
package ads_mobile_sdk;

public enum v01$d {
    a, b, c, d, e, f, g
}
