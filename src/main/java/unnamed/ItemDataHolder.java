/*
 * Lets an implementer store and return a MenuItemEntry through a setter and a getter.
 */
package unnamed;

public interface ItemDataHolder {
    public abstract void setItemData(MenuItemEntry itemData);

    MenuItemEntry getItemData();
}
