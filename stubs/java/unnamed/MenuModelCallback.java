/* Stand-in for AppCompat's MenuBuilder.Callback (shrunk): told when the menu's mode changes. */
package unnamed;

public interface MenuModelCallback {
    void onMenuModeChange(MenuModel menu);
}
