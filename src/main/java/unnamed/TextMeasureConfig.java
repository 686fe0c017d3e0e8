/*
 * Density scope whose density and font scale are read from the current text style's density.
 * measure() wraps a callback in a new client and keeps it as the current measurable, replacing any
 * earlier one.
 */
package unnamed;

public final class TextMeasureConfig implements DensityScope {

    /**
     * Starts as DefaultScopes.EMPTY, so density reads go there until another style is assigned.
     */
    public LayoutScope textStyle = DefaultScopes.EMPTY;
    public SampleMeasurementsClient measurable;

    public final SampleMeasurementsClient measure(ValueCallback block) {
        SampleMeasurementsClient sampleMeasurements = new SampleMeasurementsClient();
        sampleMeasurements.client = block;
        this.measurable = sampleMeasurements;
        return sampleMeasurements;
    }

    @Override
    public final float getDensity() {
        return this.textStyle.getDensity().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.textStyle.getDensity().getFontScale();
    }
}
