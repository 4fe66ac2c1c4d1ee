/* Stand-in for AppCompat's PanelFeatureState (shrunk): a panel and its menu. */
package unnamed;

public class MenuPanel {
    public int featureId;
    public MenuModel menu;
}
