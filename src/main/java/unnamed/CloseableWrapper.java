/*
 * Adapts a ClosableResource to java.io.Closeable so it works with try-with-resources, passing
 * close straight to the wrapped resource.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableWrapper implements Closeable {
    public final ClosableResource resource;

    public CloseableWrapper(ClosableResource resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        this.resource.close();
    }
}
