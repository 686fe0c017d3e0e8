/*
 * Lazily opens a byte source for a stored path, wraps it in a buffering source, and returns that
 * same buffer on each later body request. Closing marks the object closed and quietly closes both
 * the buffer and the extra resource. Both methods are synchronized, so a close cannot interleave
 * with the first open.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableFileSource extends ClosableSource {
    public boolean closed;

    public BufferingSource bufferedSource;
    public final FilePath fileSystemPath;
    public final FileStore fileSystem;
    public final String pathString;
    public final Closeable resource;

    public ClosableFileSource(FilePath fileSystemPath, FileStore fileSystem, String pathString, Closeable resource) {
        this.fileSystemPath = fileSystemPath;
        this.fileSystem = fileSystem;
        this.pathString = pathString;
        this.resource = resource;
    }

    @Override
    public final synchronized void close() {
        // The flag is set first, so any later getBody call fails with "closed" instead of
        // reopening the path.
        this.closed = true;
        BufferingSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            UriUtils.closeQuietly(bufferedSource);
        }
        Closeable resource = this.resource;
        if (resource != null) {
            UriUtils.closeQuietly(resource);
        }
    }

    @Override
    public final synchronized h10 getBody() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferingSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // Reached only on the first call; the buffer is cached so later calls get the same source
        // rather than opening the path again.
        ByteSource source = this.fileSystem.openSource(this.fileSystemPath);

        BufferingSource buffer = new BufferingSource(source);
        this.bufferedSource = buffer;
        return buffer;
    }
}
