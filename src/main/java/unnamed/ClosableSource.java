/*
 * Abstract source of known size whose body is closed quietly on close; headers and metadata are
 * null unless overridden.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableSource implements Closeable {

    public Headers2 getHeaders() {
        return null;
    }

    public abstract long size();

    public Metadata getMetadata() {
        return null;
    }

    @Override
    public void close() {
        BodySource body = this.getBody();
        StreamUtils2.closeQuietly(body);
    }

    public abstract BodySource getBody();
}
