/*
 * Static lookup tables between integer barcode codes and format and value-type constants, plus
 * helpers built on them. formatsByCode and legacyFormats share the same power-of-two format codes,
 * so one bitmask can select several formats at once; buildSupportedFormats turns such a mask into
 * a Payload of FormatType values. isBarcodeModuleAvailable checks whether the barcode module is
 * installed locally and caches the answer in a shared AtomicReference.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeFormatMappings {
    /**
     * Keys are single-bit flags from 1 to 4096, with -1 for an unknown format; a SparseArray
     * lookup of any other key returns null.
     */
    public static final SparseArray formatsByCode = new SparseArray();

    // Initialize format mappings
    static {
        formatsByCode.put(-1, FormatCodes.FORMAT_UNKNOWN);
        formatsByCode.put(1, FormatCodes.FORMAT_CODE_128);
        formatsByCode.put(2, FormatCodes.FORMAT_CODE_39);
        formatsByCode.put(4, FormatCodes.FORMAT_CODE_93);
        formatsByCode.put(8, FormatCodes.FORMAT_CODABAR);
        formatsByCode.put(16, FormatCodes.FORMAT_DATA_MATRIX);
        formatsByCode.put(32, FormatCodes.FORMAT_EAN_13);
        formatsByCode.put(64, FormatCodes.FORMAT_EAN_8);
        formatsByCode.put(128, FormatCodes.FORMAT_ITF);
        formatsByCode.put(256, FormatCodes.FORMAT_QR_CODE);
        formatsByCode.put(512, FormatCodes.FORMAT_UPC_A);
        formatsByCode.put(1024, FormatCodes.FORMAT_UPC_E);
        formatsByCode.put(2048, FormatCodes.FORMAT_PDF417);
        formatsByCode.put(4096, FormatCodes.FORMAT_AZTEC);
    }

    /**
     * Value-type codes run consecutively from 0, the unknown type, to 12.
     */
    public static final SparseArray typesByCode = new SparseArray();

    // Initialize type mappings
    static {
        typesByCode.put(0, ValueTypes.TYPE_UNKNOWN);
        typesByCode.put(1, ValueTypes.TYPE_CONTACT_INFO);
        typesByCode.put(2, ValueTypes.TYPE_EMAIL);
        typesByCode.put(3, ValueTypes.TYPE_ISBN);
        typesByCode.put(4, ValueTypes.TYPE_PHONE);
        typesByCode.put(5, ValueTypes.TYPE_PRODUCT);
        typesByCode.put(6, ValueTypes.TYPE_SMS);
        typesByCode.put(7, ValueTypes.TYPE_TEXT);
        typesByCode.put(8, ValueTypes.TYPE_URL);
        typesByCode.put(9, ValueTypes.TYPE_WIFI);
        typesByCode.put(10, ValueTypes.TYPE_GEO);
        typesByCode.put(11, ValueTypes.TYPE_CALENDAR_EVENT);
        typesByCode.put(12, ValueTypes.TYPE_DRIVER_LICENSE);
    }

    /**
     * Holds null until the first availability check, then the cached Boolean.
     */
    public static final AtomicReference moduleAvailability = new AtomicReference();

    /**
     * Uses the same flag keys as formatsByCode but has no -1 entry, so masking can only pick real
     * formats.
     */
    public static final HashMap legacyFormats = new HashMap();

    // Initialize format type mappings
    static {
        legacyFormats.put(1, FormatType.CODE_128);
        legacyFormats.put(2, FormatType.CODE_39);
        legacyFormats.put(4, FormatType.CODE_93);
        legacyFormats.put(8, FormatType.CODABAR);
        legacyFormats.put(16, FormatType.DATA_MATRIX);
        legacyFormats.put(32, FormatType.EAN_13);
        legacyFormats.put(64, FormatType.EAN_8);
        legacyFormats.put(128, FormatType.ITF);
        legacyFormats.put(256, FormatType.QR_CODE);
        legacyFormats.put(512, FormatType.UPC_A);
        legacyFormats.put(1024, FormatType.UPC_E);
        legacyFormats.put(2048, FormatType.PDF417);
        legacyFormats.put(4096, FormatType.AZTEC);
    }

    /**
     * A mask of 0 selects every format; otherwise each entry whose flag bit is set in key.value is
     * kept. For example, 257 (256 + 1) yields QR_CODE and CODE_128, and bits with no entry, such
     * as 8192, are ignored. List order follows HashMap iteration, not flag order.
     */
    public static Payload buildSupportedFormats(Key key) {
        int flags = key.value;
        ImmutableListBuilder builder = new ImmutableListBuilder();
        HashMap formats = legacyFormats;

        if (flags == 0) {
            Iterable values = formats.values();
            boolean copied = false;
            if (values instanceof Collection) {
                Collection collection = (Collection) values;
                // Grows the backing array once for all values, before either the bulk copy or the
                // element-by-element fallback.
                builder.ensureCapacity(collection.size() + builder.size);
                // Copy straight into the builder's backing array when the collection supports it
                if (collection instanceof CopyableCollection) {
                    // copyInto returns the new element count, which becomes the builder's size.
                    builder.size = ((CopyableCollection) collection).copyInto(builder.size, builder.contents);
                    copied = true;
                }
            }
            // Adds one element at a time when no bulk copy happened.
            if (!copied) {
                for (Object value : values) {
                    builder.add(value);
                }
            }
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) formats.entrySet()) {
                int formatType = ((Integer) entry.getKey()).intValue();
                if ((formatType & flags) != 0) {
                    builder.add(entry.getValue());
                }
            }
        }

        PayloadBuilder payloadBuilder = new PayloadBuilder();
        payloadBuilder.formats = builder.build();
        return new Payload(payloadBuilder);
    }

    public static void registerLoadEvent(EventLogger logger, LoadInfo loadInfo) {
        // Wraps loadInfo and logs it under the on-device barcode load event type.
        logger.log(new LoadInfoWrapper(loadInfo), LoadEventType.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isBarcodeModuleAvailable() {
        AtomicReference ref = moduleAvailability;
        Boolean cached = (Boolean) ref.get();
        // A cached answer skips the context and version lookup on every later call.
        if (cached != null) {
            return cached.booleanValue();
        }

        Context context = ContextProvider.getInstance().getContext();
        ModuleInfo moduleInfo = ModuleRegistry.DEFAULT;
        // Any local version above 0 counts as installed; 0 or below means unavailable.
        boolean available = ModuleVersions.getLocalVersion(context, "com.google.mlkit.dynamite.barcode") > 0;

        ref.set(Boolean.valueOf(available));
        return available;
    }
}
