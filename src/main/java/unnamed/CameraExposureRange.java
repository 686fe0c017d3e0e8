/*
 * Reads the camera's exposure compensation range and step once, at construction, and keeps them
 * next to the sources passed in. When the range is missing, a default range is used. When either
 * bound is zero, compensation counts as unsupported and the step is zero instead of being read.
 * The listener and controller fields are not set here.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

import java.util.Objects;

public final class CameraExposureRange {

    public final CharacteristicsSource characteristicsSource;
    public final ExposureScope exposureScope;
    public final Range compensationRange;
    public final boolean hasCompensation;
    public final Rational compensationStep;

    public ExposureListener exposureListener;
    public ExposureController exposureController;

    public CameraExposureRange(KeyedSettings properties, CharacteristicsSource characteristicsSource, ExposureScope exposureScope) {
        this.characteristicsSource = characteristicsSource;
        this.exposureScope = exposureScope;

        CharacteristicsView characteristics = properties.settings;
        CameraCharacteristics.Key<Range<Integer>> cameraCharacteristicsKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        Object defaultValue = ExposureDefaults.EMPTY_RANGE;
        // The range is looked up through the characteristics cache, and a null result falls back
        // to ExposureDefaults.EMPTY_RANGE.
        Object range = ((CharacteristicsCache) characteristics).get(cameraCharacteristicsKey);
        if (range == null) range = defaultValue;
        Objects.requireNonNull(range);

        this.compensationRange = (Range) range;

        // Compensation counts as supported unless either bound is zero
        Integer upper = (Integer) this.compensationRange.getUpper();
        boolean hasCompensation;
        // Example: a range of -12 to 12 gives true, while -12 to 0 or 0 to 0 gives false; a null
        // bound does not rule compensation out.
        if (upper == null || upper.intValue() != 0) {
            Integer lower = (Integer) this.compensationRange.getLower();
            hasCompensation = lower == null || lower.intValue() != 0;
        } else {
            hasCompensation = false;
        }
        this.hasCompensation = hasCompensation;

        Object step;
        if (!this.hasCompensation) {
            // When there is no compensation, the step key is never read.
            step = Rational.ZERO;
        }
        else {
            CameraCharacteristics.Key<Rational> stepKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            step = ((CharacteristicsCache) characteristics).get(stepKey);
            // When compensation is supported, the step must be present; a null step throws
            // NullPointerException here.
            Objects.requireNonNull(step);
        }

        this.compensationStep = (Rational) step;
    }

}
