/*
 * Releasable that always closes the holder's target on close, but resumes it only while the holder
 * currently has a session.
 */
package unnamed;

public final class ResourceReleaser implements Releasable {

    public final ResourceHolder holder;

    public ResourceReleaser(ResourceHolder holder) {
        this.holder = holder;
    }

    public final void close() {
        this.holder.target.close();
    }

    public final void resume() {
        ResourceHolder holder = this.holder;
        if (((Session) holder.current.get()) != null) {
            holder.target.resume();
        }
    }
}
