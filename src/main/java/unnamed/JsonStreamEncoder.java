/*
 * Writes JSON text through one shared writer, with one encoder per write mode. Callers open a
 * structure with child(), which writes the mode's begin character, and close it with
 * endStructure(). In between, beginElement writes the separators, indentation, names or key/value
 * punctuation chosen by the mode's ordinal, and encodeValue or the primitive encoders write the
 * value. A type discriminator picked in encodeValue is parked in pendingName and
 * pendingSerialName, and the next child() call writes it right after the opening character. The
 * children array is shared by these encoders and caches one encoder per mode ordinal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class JsonStreamEncoder {
    public final wy writer;
    public final ClassDescriptor descriptor;
    public final WriteMode mode;
    /**
     * Shared by every encoder built from it; slot i holds the encoder for mode ordinal i, or null.
     */
    public final JsonStreamEncoder[] children;
    /**
     * True while the current element is a map key, so numbers go through writeRaw instead of
     * straight to the sink.
     */
    public boolean inObjectKey;
    /**
     * The discriminator name and value waiting for the next child() call; both are cleared once
     * written.
     */
    public String pendingName;
    public String pendingSerialName;

    public JsonStreamEncoder(wy jsonWriter, ClassDescriptor jsonDescriptor, WriteMode jsonWriteMode, JsonStreamEncoder[] jsonEncoders) {

        super();
        jsonWriter.getClass();
        this.writer = jsonWriter;
        this.descriptor = jsonDescriptor;
        this.mode = jsonWriteMode;
        this.children = jsonEncoders;
        int ordinal = jsonWriteMode.ordinal();
        // Stores this encoder in its mode's slot so child() can hand it out again instead of
        // building a new one.
        if (jsonEncoders != null) {
            JsonStreamEncoder cached = jsonEncoders[ordinal];
            if (cached != null || cached != this) {
                jsonEncoders[ordinal] = this;
            }
        }
    }

    public boolean shouldSkipElement(zw3 abstractSerialDescriptor) {
        return false;
    }

    public void encodeElement(zw3 abstractSerialDescriptor, int n, SerialValue serializer, Object o) {
        abstractSerialDescriptor.getClass();
        serializer.getClass();
        this.beginElement(abstractSerialDescriptor, n);
        this.encodeValue(serializer, o);
    }

    public void encodeNullableElement(zw3 serialDescriptor, int n, SerialValue ref, Object o) {
        serialDescriptor.getClass();
        ref.getClass();
        serialDescriptor.getClass();
        ref.getClass();
        this.beginElement(serialDescriptor, n);
        // When the value descriptor's h() is true, the serializer receives the value even if it is
        // null; otherwise a null becomes the literal null.
        if (ref.getDescriptor().h()) {
            this.encodeValue(ref, o);
        } else if (o == null) {
            this.encodeNull();
        } else {
            this.encodeValue(ref, o);
        }
    }

    public void encodeValue(SerialValue ref, Object o) {
        String typeDiscriminator;
        ref.getClass();
        ClassDescriptor jsonDescriptor = this.descriptor;
        SizeProvider configuration = jsonDescriptor.configuration;
        // Only polymorphic mode ordinal 1 yields a discriminator, and only for the two
        // discriminated descriptor kinds; an unknown ordinal is reported and nothing is
        // serialized.
        switch (((DiscriminatorMode) configuration.polymorphicMode).ordinal()) {
            case 0:
                typeDiscriminator = null;
                break;
            case 1:
                DescriptorKind kind = ref.getDescriptor().c();
                if (Intrinsics.areEqual(kind, KindConstants.DISCRIMINATED_KIND) || Intrinsics.areEqual(kind, KindConstants.DISCRIMINATED_KIND_ALT)) {
                    zw3 serialDescriptor = ref.getDescriptor();
                    serialDescriptor.getClass();
                    Iterator iterator = serialDescriptor.getAnnotations().iterator();
                    // The first TypeDiscriminator annotation wins; if there is none, the
                    // configured default discriminator name is used.
                    while (true) {
                        if (iterator.hasNext()) {
                            Annotation next = (Annotation) iterator.next();
                            if (next instanceof TypeDiscriminator) {
                                typeDiscriminator = ((TypeDiscriminator) next).discriminator();
                                break;
                            } else {
                                continue;
                            }
                        }
                        typeDiscriminator = (String) configuration.discriminator;
                        break;
                    }
                } else {
                    typeDiscriminator = null;
                }
                break;
            case 2:
                typeDiscriminator = null;
                break;
            default:
                AppLog.report();
                return;
        }
        // Held back rather than written now, because the pair must appear inside the object that
        // the serializer's child() call opens.
        if (typeDiscriminator != null) {
            String name = ref.getDescriptor().b();
            this.pendingName = typeDiscriminator;
            this.pendingSerialName = name;
        }
        ref.serialize(this, o);
    }

    public void encodeInt(int n) {
        // In key position a number is written like a name through writeRaw; elsewhere its digits
        // go directly to the sink.
        if (this.inObjectKey) {
            this.writeRaw(String.valueOf(n));
        } else {
            ((StringBuilderSink) this.writer.sink).append(String.valueOf((long) n));
        }
    }

    public void encodeLong(long l) {
        if (this.inObjectKey) {
            this.writeRaw(String.valueOf(l));
        } else {
            ((StringBuilderSink) this.writer.sink).append(String.valueOf(l));
        }
    }

    public void encodeNull() {
        wy jsonWriter;
        jsonWriter = this.writer;
        jsonWriter.getClass();
        ((StringBuilderSink) jsonWriter.sink).append("null");
    }

    public JsonStreamEncoder child(zw3 abstractSerialDescriptor) {
        ClassDescriptor jsonDescriptor;
        abstractSerialDescriptor.getClass();
        jsonDescriptor = this.descriptor;
        WriteMode nextMode = ModeSelector.select(jsonDescriptor, abstractSerialDescriptor);
        char beginChar = nextMode.beginChar;
        wy jsonWriter = this.writer;
        jsonWriter.writeChar(beginChar);
        // Marks the next element as the first so beginElement writes no leading comma.
        jsonWriter.first = true;
        String pending = this.pendingName;
        // Writes the pending discriminator as name, colon and serial name; the serial name falls
        // back to the structure descriptor's b() when none was stored.
        if (pending != null) {
            String serialName = this.pendingSerialName;
            if (serialName == null) {
                serialName = abstractSerialDescriptor.b();
            }
            jsonWriter.writeIndent();
            jsonWriter.writeString(pending);
            jsonWriter.writeChar(':');
            this.writeRaw(serialName);
            this.pendingName = null;
            this.pendingSerialName = null;
        }
        // The same mode reuses this encoder; otherwise a cached encoder for the new mode is
        // returned, and only when none exists is a new one made, which registers itself in the
        // shared array.
        if (this.mode == nextMode) {
            return this;
        }
        JsonStreamEncoder[] encoders = this.children;
        if (encoders != null) {
            JsonStreamEncoder encoder = encoders[nextMode.ordinal()];
            if (encoder != null) {
                return encoder;
            }
        }
        return new JsonStreamEncoder(jsonWriter, jsonDescriptor, nextMode, encoders);
    }

    public void endStructure(zw3 abstractSerialDescriptor) {
        abstractSerialDescriptor.getClass();
        wy jsonWriter = this.writer;
        jsonWriter.getClass();
        jsonWriter.first = false;
        jsonWriter.writeChar(this.mode.endChar);
    }

    public void encodeLongElement(zw3 abstractSerialDescriptor, int n, long l) {
        abstractSerialDescriptor.getClass();
        this.beginElement(abstractSerialDescriptor, n);
        this.encodeLong(l);
    }

    public void beginElement(zw3 abstractSerialDescriptor, int n) {
        abstractSerialDescriptor.getClass();
        // Mode ordinal 2 alternates keys and values by index: for elements 0 to 3, element 0
        // starts a key, 1 writes a colon and space, 2 writes a comma and indent before the next
        // key, and 3 writes a colon again.
        switch (this.mode.ordinal()) {
            case 1: {
                wy jsonWriter = this.writer;
                if (!jsonWriter.first) {
                    jsonWriter.writeChar(',');
                }
                jsonWriter.writeIndent();
                break;
            }
            case 2: {
                wy jsonWriter = this.writer;
                if (!jsonWriter.first) {
                    if (n % 2 == 0) {
                        jsonWriter.writeChar(',');
                        jsonWriter.writeIndent();
                        this.inObjectKey = true;
                    } else {
                        jsonWriter.writeChar(':');
                        jsonWriter.writeSpace();
                        this.inObjectKey = false;
                    }
                } else {
                    this.inObjectKey = true;
                    jsonWriter.writeIndent();
                }
                break;
            }
            // Mode ordinal 3 takes two elements: index 0 is the key, and index 1 is preceded by a
            // comma and space and is a value; other indices write nothing.
            case 3: {
                if (n == 0) {
                    this.inObjectKey = true;
                }
                if (n == 1) {
                    wy jsonWriter = this.writer;
                    jsonWriter.writeChar(',');
                    jsonWriter.writeSpace();
                    this.inObjectKey = false;
                }
                break;
            }
            // Any other ordinal writes a named field: a comma unless first, indent, the descriptor
            // check, the element name from e(n), then a colon and space.
            default: {
                wy jsonWriter = this.writer;
                if (!jsonWriter.first) {
                    jsonWriter.writeChar(',');
                }
                jsonWriter.writeIndent();
                DescriptorWriter.writeDescriptor(this.descriptor, abstractSerialDescriptor);
                this.writeRaw(abstractSerialDescriptor.e(n));
                jsonWriter.writeChar(':');
                jsonWriter.writeSpace();
            }
        }
    }

    public void writeRaw(String string) {
        string.getClass();
        this.writer.writeString(string);
    }
}
