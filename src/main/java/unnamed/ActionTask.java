/*
 * Runs one of several actions on a Host, chosen by the byte code given at construction, as a
 * Kotlin no-argument function. Codes 0 and 4 finish the host and return Unit. Codes 1, 2, 3 and 5
 * drive the host's controller, and 6 removes the host's id from the session owner's registry. Any
 * other code runs the cleanup branch. Every code except 0 and 4 returns Boolean.TRUE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask implements Function0 {
    public ActionTask(Host host, byte b) {
        this.actionId = b;
        this.host = host;
    }

    public final Object invoke() {
        byte b = this.actionId;
        Unit unit = Unit.INSTANCE;
        Host host = this.host;
        switch (b) {
            case 0:
                HostActions.finish(host);
                return unit;
            case 1:
                host.controller.setEnabled(true);
                break;
            case 2:
                host.controller.setRunning(true);
                break;
            case 3:
                host.controller.cancel();
                break;
            case 4:
                HostActions.finish(host);
                return unit;
            case 5:
                host.controller.reset();
                break;
            case 6:
                Session session = host.state.session;
                int id = host.params.id;
                session.owner.registry.remove(id);
                break;
            default:
                HostState hostState = host.state;
                Cleaner cleaner = host.cleaner;
                boolean finalized = host.finalized;
                // With no items left the cleaner runs; otherwise the resource is released only
                // while the host is not finalized, and a null resource is skipped.
                if (!hostState.hasItems()) {
                    Cleaner.clean(cleaner);
                } else if (!finalized) {
                    ResourceReleaser resourceReleaser = (ResourceReleaser) hostState.resource;
                    if (resourceReleaser != null) {
                        resourceReleaser.release();
                    }
                }
                return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }

    public final byte actionId;
    public final Host host;
}
