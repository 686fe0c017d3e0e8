/*
 * Turns raw readings into float values through a conversion function that DataHandler looks up per
 * conversionId, and packs raw history into a Base64 string. convertTemperature converts one
 * reading and, for a non-finite result, reports to ErrorReporter and returns NaN. convertHistory
 * expands the raw list into timed samples with PaddingKt.buildSamples, converts each one, and
 * reports once if any value is non-finite. encodeHistory uses the same sample expansion but writes
 * each raw value as a single byte after an eight-byte header.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.beltetec.ioliving.instant.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ComposeViewUtils {
    public static final float convertTemperature(Context context,
                                                 int rawData, int conversionId, Integer digitCap) {
        // A null context fails here with a NullPointerException before any lookup.
        context.getClass();

        DataHandler heatingController = DataHandler.Companion.getInstance(context);
        ConversionFunction conversionFunction = heatingController.getConversionFunction(context, conversionId);

        float temp = TableMath.interpolateValue(conversionFunction, rawData, conversionId, digitCap);
        // Math.abs(temp) <= Float.MAX_VALUE is false for NaN and for both infinities, so only
        // finite values pass; for example, 21.5 is returned unchanged, while NaN or infinity goes
        // to the error branch.
        if (Math.abs(temp) <= Float.MAX_VALUE) {
            return temp;
        } else {
            Object errorReporter = ErrorReporter.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();

            // The lookup may have found no function, in which case StringBuilder appends the text
            // null as the type in the message.
            String conversionFunctionName = conversionFunction != null ? conversionFunction.type : null;
            String message = StringConcat
                    .buildMessage("convertRawDataToTemperature failed conversionId=", conversionId, " rawData=", rawData, " type=")
                    .append(conversionFunctionName)
                    .toString();

            // Reports code 2001 with the built message, then returns NaN, so callers get a
            // non-finite marker rather than an exception.
            ErrorReporter.logError(applicationContext, 2001, LogSource.APP, null, message, null, 40);

            return Float.NaN;
        }
    }

    public static final ArrayList convertHistory(Context context,
                                          List rawData, int granularityMs,
                                          long endTime, long sampleIntervalMs,
                                          int conversionId, long startTime) {
        context.getClass();
        rawData.getClass();

        DataHandler heatingController = DataHandler.Companion.getInstance(context);
        ConversionFunction conversionFunction =
                heatingController.getConversionFunction(context, conversionId);

        Iterable sampleList =
                PaddingKt.buildSamples(rawData, startTime, granularityMs, endTime, sampleIntervalMs);
        // kotlin's collectionSizeOrDefault gives the list's size when it is a Collection, and
        // otherwise 10 as the starting capacity.
        ArrayList samples = new ArrayList<Sample>(CollectionsKt.collectionSizeOrDefault(sampleList, 10));

        Iterator iterator1 = sampleList.iterator();
        while (iterator1.hasNext()) {
            Object t = iterator1.next();
            RawSample rawSample = (RawSample) t;
            long timestampMs = rawSample.timestamp;
            int rawValue = rawSample.rawValue;

            // Every history sample uses a digit cap of 8, while convertTemperature takes its cap
            // from the caller.
            float value = TableMath.interpolateValue(
                    conversionFunction, rawValue, conversionId, 8);

            samples.add(new Sample(value, timestampMs));
        }

        // Searches for the first non-finite value. continue skips finite samples, and the break
        // after the log, or after the iterator runs out, ends the loop, so each call logs at most
        // one error however many samples fail.
        if (!samples.isEmpty()) {
            Iterator iterator2 = samples.iterator();
            do {
                if (iterator2.hasNext()) {
                    Sample sample = (Sample) iterator2.next();
                    if (Math.abs(sample.value) <= Float.MAX_VALUE) {
                        continue;
                    }

                    Object errorReporter = ErrorReporter.INSTANCE;

                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();

                    String message = FragmentEffectUtils
                            .concatIntAndString(conversionId, "Logger history conversion unavailable conversionId=");

                    ErrorReporter.logError(
                            applicationContext,
                            2001,
                            LogSource.APP,
                            null,
                            message,
                            null,
                            40);
                }
                break;
            } while (true);
        }
        // Non-finite samples stay in the returned list; the only effect of a failure is the
        // report.
        return samples;
    }

    public static final String encodeHistory(int historyId, List rawData,
                                              long startTime, int granularityMs,
                                              long endTime, long sampleIntervalMs) {
        rawData.getClass();
        Iterable sampleList = PaddingKt.buildSamples(rawData, startTime,
                granularityMs, endTime, sampleIntervalMs);
        List outputData = new ArrayList<Byte>(CollectionsKt.collectionSizeOrDefault(sampleList, 10));

        Iterator iterator = sampleList.iterator();
        while (iterator.hasNext()) {
            Object t = iterator.next();
            RawSample rawSample = (RawSample) t;
            // The int raw value is narrowed to its low 8 bits; for example, 300 becomes 44.
            Byte rawValue = (byte) rawSample.rawValue;
            outputData.add(rawValue);
        }

        // With no samples, no header is written and the result is the empty string.
        if (outputData.isEmpty()) {
            return "";
        } else {
            // Eight header bytes come before the samples, so 100 samples give a 108-byte array.
            byte[] bytes = new byte[outputData.size() + 8];

            int sampleCount = 0;
            // 8-byte header followed by one byte per sample
            for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
                byte value;
                // Byte 2 takes the low byte of historyId. Bytes 4–5 hold granularityMs and bytes
                // 6–7 hold the sample count, each as 16 bits with the high byte first, so higher
                // bits are lost; for example, granularityMs 1000 (0x03E8) writes 0x03 then 0xE8.
                // Every index from 8 onward is zeroed here and then overwritten by the sample
                // loop.
                switch (byteIndex) {
                    case 0:
                        value = -103;
                        break;
                    case 1:
                        value = 7;
                        break;
                    case 2:
                        value = (byte) historyId;
                        break;
                    case 3:
                        value = 61;
                        break;
                    case 4:
                        value = (byte) ((granularityMs >> 8) & 255);
                        break;
                    case 5:
                        value = (byte) (granularityMs & 255);
                        break;
                    case 6:
                        value = (byte) ((outputData.size() >> 8) & 255);
                        break;
                    case 7:
                        value = (byte) (outputData.size() & 255);
                        break;
                    default:
                        value = 0;
                        break;
                }
                bytes[byteIndex] = value;
            }
            // Sample i is written at index i + 8, just after the header.
            for (Object item : outputData) {
                // sampleCount goes negative only if the int counter overflows, and then
                // throwIndexOverflow is called.
                if (sampleCount < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                bytes[sampleCount++ + 8] = ((Number) item).byteValue();
            }

            // NO_WRAP keeps the whole Base64 output on one line, with no line breaks.
            String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
            result.getClass();
            return result;
        }
    }
}
