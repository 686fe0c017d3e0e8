/*
 * Base for step processors that store a fixed width and height; by default a step pushes its first
 * argument onto the step state and creates no output location. Subclasses override these hooks as
 * needed.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class AbstractProcessor {
    public final int width;
    public final int height;

    /* Bits set in mask replace the matching argument with 0 */
    public AbstractProcessor(int width, int height, int mask) {
        // Worked example: width 5, height 7 and mask 3 give width 0 and height 0, while mask 2
        // gives width 5 and height 0.
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    public void apply(ArgumentList args, StepInput input, StepState state, StepFrame frame, StepOutput output) {
        state.push(args.valueAt(0));
    }

    public Location createOutput(ArgumentList args) {
        return null;
    }

    @Override
    public final String toString() {
        // The Kotlin simple name is null for anonymous classes, so an empty string is returned in
        // that case.
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return name == null ? "" : name;
    }

    public AbstractProcessor(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
