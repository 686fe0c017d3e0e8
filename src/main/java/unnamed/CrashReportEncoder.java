/*
 * Writes an exception report into an encoder context as five named fields: type, reason, frames,
 * the nested cause and an integer overflow count. The shared INSTANCE and the FieldKey constants
 * mean every call writes the same keys.
 */
package unnamed;

import java.io.IOException;

public final class CrashReportEncoder implements FieldEncoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldKey typeDescriptor = FieldKey.of("type");
    public static final FieldKey reasonDescriptor = FieldKey.of("reason");
    public static final FieldKey framesDescriptor = FieldKey.of("frames");
    public static final FieldKey causedByDescriptor = FieldKey.of("causedBy");
    public static final FieldKey overflowCountDescriptor = FieldKey.of("overflowCount");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ExceptionReport report = (ExceptionReport) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The report is read as ExceptionReportData, so other ExceptionReport types fail this cast
        // with ClassCastException.
        ExceptionReportData data = (ExceptionReportData) report;
        context.add(typeDescriptor, data.type);
        context.add(reasonDescriptor, data.reason);
        context.add(framesDescriptor, data.frames);
        context.add(causedByDescriptor, data.causedBy);
        context.addInt(overflowCountDescriptor, data.overflowCount);
    }
}
