/* Stand-in for a shrunk ads SDK type: the base of an ad load request that has a size in pixels
 * (BannerLoadRequest). */
package unnamed;

public abstract class AdSizeRequest {
    public abstract int getWidth();

    public abstract int getHeight();
}
