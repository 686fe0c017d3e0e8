/*
 * Creates one ManufacturerData and stores it in both final buffer fields, so they always refer to
 * the same object.
 */
package unnamed;

public final class SharedBufferHolder {

    public final ManufacturerData buffer;
    public final ManufacturerData sharedBuffer;
    public boolean flag;
    public CompletionHandle handle;

    public SharedBufferHolder() {
        ManufacturerData mh = new ManufacturerData((byte) 3);
        this.buffer = mh;
        this.sharedBuffer = mh;
    }
}
