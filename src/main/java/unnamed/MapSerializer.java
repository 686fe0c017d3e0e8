/*
 * Encodes a Map as a flat run of elements, two slots per entry: the key at an even index and its
 * value at the next odd one. Keys go through StringSerializers and values through the wrapped
 * serializer. decode reads that run back into a LinkedHashMap. Both directions open the structure
 * with the single KeyDescriptor built from the string descriptor and the value descriptor, which
 * is also what descriptor returns.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Serializer for "key"/"value" pairs
 */
public final class MapSerializer implements SerialValue {
    public final KeyDescriptor keyDescriptor;
    public final SerialValue valueSerializer;

    public MapSerializer(final SerialValue value) {
        StringSerializers k0 = StringSerializers.INSTANCE;
        this.valueSerializer = value;
        this.keyDescriptor = new KeyDescriptor(StringSerializers.DESCRIPTOR, value.descriptor());
    }

    @Override
    public Object decode(final PaintHolder decoder) {
        // A LinkedHashMap keeps keys in the order first seen; a repeated key replaces the value
        // but keeps its first position. pairs is new here, so baseIndex is 0 and the indices come
        // through as the decoder returns them.
        final AbstractMap pairs = new LinkedHashMap();
        final int baseIndex = pairs.size() * 2;
        final PaintHolder composite = decoder.beginStructure(this.descriptor());

        while(true) {
            final int var2 = composite.decodeElementIndex(this.descriptor());
            // An index of -1 ends the structure; any other index starts a new key.
            if (var2 == -1) {
                break;
            }

            final int index2 = baseIndex + var2;
            final Map var5 = pairs;
            StringSerializers k0 = StringSerializers.INSTANCE;
            final KeyDescriptor childKeyDescriptor = this.keyDescriptor;
            final Object key = composite.decodeSerializableElement(childKeyDescriptor, index2, k0, (Object)null);
            final int var10 = composite.decodeElementIndex(childKeyDescriptor);
            // Each key must be followed by its value at the next index. For example, a key at 2
            // expects its value at 3; any other index, including -1, goes to the failure report
            // below.
            if (var10 == index2 + 1) {
                final boolean containsKey = var5.containsKey(key);
                final SerialValue valueSerializer = this.valueSerializer;
                // Existing non-primitive values are merged with the newly decoded one
                var5.put(key, containsKey && !(valueSerializer.descriptor().c() instanceof PrimitiveKindType)
                        ? composite.decodeSerializableElement(childKeyDescriptor, var10, valueSerializer, MapsKt.getValue(var5, key))
                        : composite.decodeSerializableElement(childKeyDescriptor, var10, valueSerializer, null));
                continue;
            }
            // The message names both the key's index and the index actually returned for the
            // value.
            ErrorReporter2.fail(Messages.concat(index2, var10, "Value must follow key in a map, index for key: ", ", returned index for value: "));
        }

        composite.endStructure(this.descriptor());
        return pairs;
    }

    @Override
    public final SerialDescriptor descriptor() {
        return this.keyDescriptor;
    }

    @Override
    public final void encode(final v74 encoder, final Object obj) {
        final Map map = (Map)obj;
        map.getClass();
        map.size();
        final KeyDescriptor keyDescriptor = this.keyDescriptor;
        final v74 childEncoder = encoder.a(keyDescriptor);
        final Map<?,?> var5 = (Map)obj;
        int index = 0;
        for (final Map.Entry<?,?> entry : var5.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            // Indices move by two per entry: the first entry uses 0 and 1, the second 2 and 3,
            // which matches the pairing decode checks.
            final int valueIndex = index + 1;
            childEncoder.h(keyDescriptor, index, StringSerializers.INSTANCE, key);
            index += 2;
            childEncoder.h(keyDescriptor, valueIndex, this.valueSerializer, value);
        }

        childEncoder.k(keyDescriptor);
    }
}
