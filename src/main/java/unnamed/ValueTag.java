/*
 * Concrete BaseTag that passes an int tag type or a string straight to BaseTag's constructors.
 */
package unnamed;

public final class ValueTag extends BaseTag {
   public ValueTag(int tagType) {
      super(tagType);
   }

   public ValueTag(String str) {
      super(str);
   }
}
