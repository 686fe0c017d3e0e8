/*
 * Encodes an EventOverride through a FieldWriter as two named fields. privacyContext is read from
 * the object after casting it to EventOverrideData. productIdOrigin is always the constant
 * EventType.EVENT_OVERRIDE. INSTANCE and both keys are created once at class load.
 */
package unnamed;

import java.io.IOException;

public final class EventOverrideEncoder implements BiAction {
    public static final EventOverrideEncoder INSTANCE;

    public static final EncodedField privacyContextKey;
    public static final EncodedField productIdOriginKey;

    static {
        INSTANCE = new EventOverrideEncoder();
        privacyContextKey = EncodedField.of("privacyContext");
        productIdOriginKey = EncodedField.of("productIdOrigin");
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        // An argument that is not an EventOverride fails here with a ClassCastException before
        // anything is written.
        EventOverride event = (EventOverride) obj;
        FieldWriter objectEncoderContext = (FieldWriter) encoder;
        objectEncoderContext.add(privacyContextKey,
                ((EventOverrideData) event).privacyContext);
        objectEncoderContext.add(productIdOriginKey,
                EventType.EVENT_OVERRIDE);
    }
}
