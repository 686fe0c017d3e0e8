/*
 * Array of Android attribute resource ids used together as one styleable set.
 */
package unnamed;

public abstract class StyleableAttrs {
   public static final int[] ATTRS = new int[]{16842948, 16842987, 16842993, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969323, 2130969682, 2130969761, 2130969782};
}
