/* Stand-in for AppCompat's ActionMenuPresenter (shrunk): its menu, menu view, overflow popup and
 * the pending open task. */
package unnamed;

public class MenuPresenter {
    public MenuModel menu;
    public Object menuView;
    public OverflowPopup overflowPopup;
    public Object pendingOpen;
}
