/*
 * Writes a frame's name, integer importance and frames into an encoder context under three fixed
 * field keys, in that order.
 */
package unnamed;

import java.io.IOException;

public final class FrameEncoder implements BiAction {
    public static final FrameEncoder INSTANCE = new FrameEncoder();
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
    public static final FieldKey FRAMES_KEY = FieldKey.of("frames");

    /**
     * Both arguments arrive untyped; the casts throw ClassCastException unless obj is a FrameData
     * and the context an EncoderContext.
     */
    @Override
    public final void encode(Object obj, Object encoderContextObject) throws IOException {
        Frame frame = (Frame) obj;
        EncoderContext encoderContext = (EncoderContext) encoderContextObject;
        encoderContext.add(NAME_KEY, ((FrameData) frame).name);
        FrameData frameData = (FrameData) frame;
        encoderContext.addInt(IMPORTANCE_KEY, frameData.importance);
        encoderContext.add(FRAMES_KEY, frameData.frames);
    }
}
