/*
 * Serves MediaDataSource reads from a seekable input stream. It tracks the stream position so it
 * seeks only when a read starts somewhere else. Size is reported as unknown, -1, and close does
 * nothing. A failed read or an IOException sets position to -1, so the next read seeks again.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableInputSource source;
    public long position;

    public StreamMediaDataSource(SeekableInputSource source) {
        this.source = source;
    }

    @Override
    public void close() {}

    @Override
    public long getSize() {
        return -1L;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        SeekableInputSource source = this.source;
        InputStream stream = source.input;
        if (size == 0) {
            return 0;
        }

        try {

            if (position < 0L) {
                return -1;
            }

            long currentPosition = this.position;
            if (currentPosition != position) {
            // A jump ahead to or past what the stream reports as available counts as the end of
            // data. Example: at position 100 with 50 available, a read at 150 returns -1.
            if (currentPosition >= 0L) {
                if (position >= currentPosition + (long) stream.available()) {
                    return -1;
                }
            }

                source.seek(position);
                this.position = position;
            }

            // A read asks for no more than available() reports, so it may return fewer bytes than
            // size.
            int bytesRead = source.read(buffer, offset, size > stream.available() ? stream.available() : size);
            if (bytesRead >= 0) {
                this.position += (long) bytesRead;
                return bytesRead;
            }
        } catch (IOException ex) {
        }

        this.position = -1L;
        return -1;
    }
}
