/*
 * Supplies an ads_mobile_sdk.pl1 response through a single getter.
 */
package unnamed;

public interface AdResponseProvider {
    ads_mobile_sdk.pl1 getResponse();
}
