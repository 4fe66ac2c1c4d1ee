/*
 * Plain mutable holder for a text string and a list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class TextList {
    public String text;
    public ArrayList items;
}
