/* Stand-in for AndroidX AppCompat's menus (shrunk, renamed): opens the hovered item's submenu after the hover delay. */
package unnamed;

public class HoverRunnable implements Runnable {
    public final Object owner;
    public final ShownMenu next;
    public final AppMenuItem item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, ShownMenu next, AppMenuItem item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null && next.menu != null) {
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 0);
        }
    }
}
