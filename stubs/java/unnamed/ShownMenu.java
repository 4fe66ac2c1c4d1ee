/* Stand-in for AndroidX AppCompat's menus (shrunk, renamed): a showing menu of a cascading popup. */
package unnamed;

public class ShownMenu {
    public MenuModel menu;
}
