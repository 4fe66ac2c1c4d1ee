/*
 * Stand-in for AppCompat's Toolbar under the shrunk field name its menu view has.
 */
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView a;
}
