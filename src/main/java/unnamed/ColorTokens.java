/*
 * Static colour-role and number constants that other code reads, all fixed at class load, with the
 * two disabled roles assigned in the static block. The elevations are 0 except hovered at 1 and
 * dragged at 6.
 */
package unnamed;

public abstract class ColorTokens {
   public static final ColorRole ContentColor = ColorRole.OnSurfaceVariant;
   public static final float DisabledAlpha = 0.38F;
   public static final ColorRole DisabledContentColor;
   public static final ColorRole DisabledBorderColor;
   // The filled card's tokens and the progress indicator's colours, as the screens read them.
   public static final ColorRole CONTAINER_COLOR = ColorRole.SurfaceContainerHighest;
   public static final ColorRole DISABLED_CONTAINER_COLOR = ColorRole.SurfaceVariant;
   public static final float DISABLED_CONTAINER_OPACITY = 0.38F;
   public static final float ELEVATION = 0.0F;
   public static final float PRESSED_ELEVATION = 0.0F;
   public static final float FOCUSED_ELEVATION = 0.0F;
   public static final float HOVERED_ELEVATION = 1.0F;
   public static final float DRAGGED_ELEVATION = 6.0F;
   public static final float DISABLED_ELEVATION = 0.0F;
   public static final ColorRole primary = ColorRole.Primary;
   public static final ColorRole secondary = ColorRole.SecondaryContainer;

   static {
      // Static initialisers run in textual order, so ContentColor is already set here and the
      // disabled content role becomes the same OnSurfaceVariant role.
      DisabledContentColor = ContentColor;
      DisabledBorderColor = ColorRole.OutlineVariant;
   }
}
