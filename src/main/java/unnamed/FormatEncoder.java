/*
 * Singleton encoder that writes a Payload's format value to an EncoderSink under one field
 * descriptor named format. The descriptor is built once at class load, with an annotation map
 * keyed by ClassHolder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements BiAction {
    public static final FormatEncoder INSTANCE;

    public static final EncodedField FORMAT_DESCRIPTOR;

    static {
        FormatEncoder formatEncoder = new FormatEncoder();
        INSTANCE = formatEncoder;
        EncoderFactory factory = new EncoderFactory(1);
        HashMap annotations = HashHelpers.mapOf(ClassHolder.class, factory);
        EncodedField descriptor = new EncodedField("format", DescriptorBuilder.freeze(annotations));
        FORMAT_DESCRIPTOR = descriptor;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a Payload, or a context that is not an EncoderSink, fails here with
        // ClassCastException.
        Payload payload = (Payload)value;
        EncoderSink sink = (EncoderSink)context;
        sink.add(FORMAT_DESCRIPTOR, payload.format);
    }
}
