package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ItemDataHolder (a menu item) uses.
public interface MenuItemEntry {
}
