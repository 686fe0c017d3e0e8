/*
 * Contract for a byte source backed by a buffer and usable as a readable channel. Callers can read
 * typed values, text and byte strings, check or demand that a byte count is available first, skip
 * bytes, or match one of several options.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    SourceBuffer buffer();

    byte readByte();

    ByteSequence readByteString(long byteCount);

    int readInt();

    long readLong() throws EOFException;

    short readShort();

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount);

    long select(SelectOptions options);

    void skip(long byteCount);
}
