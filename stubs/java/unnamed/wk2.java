/* Stand-in for the Google Mobile Ads SDK (shrunk name): the maximum ad content rating. */
package unnamed;

public enum wk2 {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
