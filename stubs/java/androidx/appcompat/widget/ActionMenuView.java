/*
 * Stand-in for AppCompat's ActionMenuView under the shrunk field name its presenter has.
 */
package androidx.appcompat.widget;

import unnamed.MenuViewPresenter;

public class ActionMenuView {
    public MenuViewPresenter t;
}
