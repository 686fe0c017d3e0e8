/*
 * A finished measure result that stores width, height, alignment lines and a rulers function
 * exactly as given and returns them unchanged. placeChildren is empty, so placing this result
 * positions nothing.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements LayoutResult {

    public final int width;

    public final int height;

    public final Map alignmentLines;

    public final Function1 rulers;

    /**
     * The map and function are stored without checks or copying, so later changes to the passed
     * map show through getAlignmentLines.
     */
    public MeasureResultImpl(int width, int height, Map alignmentLines, Function1 rulers) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {}

    @Override
    public final Function1 getRulers() {
        return this.rulers;
    }
}
