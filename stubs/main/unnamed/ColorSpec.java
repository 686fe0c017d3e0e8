/*
 * Only holds the six values; Material3's CardElevation also picks one by interaction state.
 */
package unnamed;

/** Stand-in for Compose Material3's CardElevation (renamed: ColorSpec in the card's call): its elevations, which nothing draws. */
public final class ColorSpec {
    public final float elevation;
    public final float pressedElevation;
    public final float focusedElevation;
    public final float hoveredElevation;
    public final float draggedElevation;
    public final float disabledElevation;

    public ColorSpec(float elevation, float pressedElevation, float focusedElevation, float hoveredElevation,
            float draggedElevation, float disabledElevation) {
        this.elevation = elevation;
        this.pressedElevation = pressedElevation;
        this.focusedElevation = focusedElevation;
        this.hoveredElevation = hoveredElevation;
        this.draggedElevation = draggedElevation;
        this.disabledElevation = disabledElevation;
    }
}
