/*
 * Release task that forwards its release to release() on the scope it was given.
 */
package unnamed;

public final class ScopeReleaseTask extends ReleaseTask {
    public final ReleasableScope scope;

    public ScopeReleaseTask(ReleasableScope scope) {
        this.scope = scope;
    }

    @Override
    public final void onRelease() {
        this.scope.release();
    }
}
