package unnamed;

import java.io.IOException;

/**
 * Writes SessionSettings as two nested objects plus the sampling rate.
 */
public final class SessionEncoder implements FieldEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldKey performanceDescriptor = FieldKey.of("performance");
    public static final FieldKey crashlyticsDescriptor = FieldKey.of("crashlytics");
    public static final FieldKey samplingRateDescriptor = FieldKey.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionSettings settings = (SessionSettings) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(performanceDescriptor, settings.performance);
        context.add(crashlyticsDescriptor, settings.crashlytics);
        // The sampling rate is written as a double, not a nested object.
        context.addDouble(samplingRateDescriptor, settings.sessionSamplingRate);
    }
}
