/*
 * Steps through the bytes of an fj5 source in index order, reading each with c(index). size is
 * taken once from e() at construction, and a read past the end calls d01.k() and returns 0 if that
 * call returns.
 */
package unnamed;

public final class ByteArrayIterator extends is4 {
    public final fj5 source;
    public int index;
    public final int size;
    public ByteArrayIterator(fj5 inputStream) {
        super((byte) 4);
        this.source = inputStream;
        this.index = 0;
        this.size = inputStream.e();
    }

    @Override
    public final byte a() {
        int index = this.index;
        if (index < this.size) {
            this.index = index + 1;
            return this.source.c(index);
        } else {
            d01.k();
            return 0;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
