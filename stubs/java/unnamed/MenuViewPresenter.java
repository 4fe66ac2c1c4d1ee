/*
 * Stand-in for AppCompat's ActionMenuPresenter (shrunk name).
 */
package unnamed;

public interface MenuViewPresenter {
    boolean showOverflowMenu();
}
