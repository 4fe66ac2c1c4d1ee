/* Stand-in for the Google Mobile Ads SDK (shrunk name): holds the request configuration in a
 * property (a) set through setValue with the property name from b. */
package ads_mobile_sdk;

public final class c73 {
    public static final String[] b = {"requestConfiguration"};
    public final Property a = new Property();
    public Object requestConfiguration;

    public static final class Property {
        public void setValue(c73 owner, String property, Object value) {
            owner.requestConfiguration = value;
        }
    }
}
