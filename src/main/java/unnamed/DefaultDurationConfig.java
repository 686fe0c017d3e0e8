/*
 * Copies a default duration from another class's static field at load.
 */
package unnamed;

public abstract class DefaultDurationConfig {
   public static final long defaultDuration;

   static {
      int i = xh0.i;
      defaultDuration = xh0.b;
   }
}
