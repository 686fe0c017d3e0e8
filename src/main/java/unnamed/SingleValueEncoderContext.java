/*
 * Writes at most one value to the delegate, for the field held in descriptor. mode picks the
 * delegate's writer type: 0 for FieldWriter, 1 for TaggedFieldWriter, and any other value for
 * NestedFieldWriter. A delegate of another type fails the cast. Booleans are written as the ints 1
 * and 0. A second encode on the same context throws EncodeFailure.
 */
package unnamed;

import java.io.IOException;

/**
 * Context for encoding values to an object encoder.
 */
public final class SingleValueEncoderContext implements ValueEncoding {
    public final byte mode;
    public final EncoderTarget delegate;
    /**
     * Set by the first encode and never reset here, so each context writes at most one value.
     */
    public boolean consumed;
    /**
     * The constructor does not set this; it stays null until assigned and is passed to the writer
     * as is.
     */
    public EncoderField descriptor;
    /**
     * Starts false and is passed through to every write call.
     */
    public boolean flag;

    public SingleValueEncoderContext(EncoderTarget encoderContext, byte mode) {
        this.mode = mode;
        this.consumed = false;
        this.flag = false;
        this.delegate = encoderContext;
    }

    @Override
    public ValueEncoding encodeString(String value) throws IOException {
        switch (this.mode) {
            case 0:
                // The check comes before the write, so a second call throws without writing
                // anything.
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                // consumed is set before the write, so a write that throws IOException still
                // leaves the context used up.
                this.consumed = true;
                FieldWriter encoder = (FieldWriter) this.delegate;
                encoder.writeString(this.descriptor, value, this.flag);
                return this;

            case 1:
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                this.consumed = true;
                TaggedFieldWriter encoder4 = (TaggedFieldWriter) this.delegate;
                encoder4.writeString(this.descriptor, value, this.flag);
                return this;

            default:
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                this.consumed = true;
                NestedFieldWriter encoder6 = (NestedFieldWriter) this.delegate;
                encoder6.writeString(this.descriptor, value, this.flag);
                return this;
        }
    }

    @Override
    public ValueEncoding encodeBoolean(boolean value) throws IOException {
        switch (this.mode) {
            case 0:
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                this.consumed = true;
                FieldWriter encoder = (FieldWriter) this.delegate;
                // true is written as the int 1 and false as 0.
                encoder.writeInt(this.descriptor, value ? 1 : 0, this.flag);
                return this;

            case 1:
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                this.consumed = true;
                TaggedFieldWriter encoder4 = (TaggedFieldWriter) this.delegate;
                encoder4.writeInt(this.descriptor, value ? 1 : 0, this.flag);
                return this;

            default:
                if (this.consumed) {
                    throw new EncodeFailure("Cannot encode a second value in the ValueEncoderContext");
                }
                this.consumed = true;
                NestedFieldWriter encoder6 = (NestedFieldWriter) this.delegate;
                encoder6.writeInt(this.descriptor, value ? 1 : 0, this.flag);
                return this;
        }
    }
}
