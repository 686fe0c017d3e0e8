/*
 * An output stream that throws away its bytes and only adds their number to count. All three write
 * methods behave the same for every mode value, and only the ranged write checks its bounds. count
 * starts at zero and is never reset here.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    /**
     * Chooses a switch branch in each write method; every branch adds the same amount.
     */
    public final byte mode;
    /**
     * Running total of bytes written, kept as a long so it can go past the int range.
     */
    public long count;

    public CountingOutputStream(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void write(byte[] buffer) {
        // A null buffer throws NullPointerException here, and an empty buffer adds zero.
        int length = buffer.length;
        long delta = (long) length;
        switch(this.mode) {
            case 0:
                this.count += delta;
                return;
            case 1:
                this.count += delta;
                return;
            default:

                this.count += delta;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int len) {
        switch(this.mode) {
            case 0:
                // Rejects a negative offset or length, and an end past the buffer. Checking end
                // for a negative value also catches offset plus len overflowing int. Example: for
                // a 10-byte buffer, offset 4 with len 6 adds 6, but len 7 throws
                // IndexOutOfBoundsException and count stays unchanged.
                if (offset >= 0 && offset <= buffer.length && len >= 0) {
                    int end = offset + len;
                    if (end <= buffer.length && end >= 0) {
                        this.count += (long) len;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
            case 1:
                if (offset >= 0) {
                    int length = buffer.length;
                    if (offset <= length && len >= 0) {
                        int end = offset + len;
                        if (end <= length && end >= 0) {
                            this.count += (long) len;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
            default:
                if (offset >= 0) {
                    int length = buffer.length;
                    if (offset <= length && len >= 0) {
                        int end = offset + len;
                        if (end <= length && end >= 0) {
                            this.count += (long) len;
                            return;
                        }
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void write(int b) {
        long delta;
        switch(this.mode) {
            case 0:
                // A single write adds one, whatever the value of b.
                delta = 1L;
                this.count += delta;
                return;
            case 1:
                delta = 1L;

                this.count += delta;
                return;
            default:
                delta = 1L;

                this.count += delta;
        }
    }
}
