/*
 * Action whose kind picks the job. Kind 0 builds a new session on an attached Controller and
 * applies its single result while the loader is marked busy; kind 1 rebuilds an attached Reloader
 * from its config and arguments; any other kind runs every action of an ActionGroup in order with
 * the same context. Kinds 0 and 1 do nothing when no host is attached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class TaskRunner implements Action {
    public final byte kind;
    public final Object source;

    @Override
    public final void execute(ActionContext ctx) {
        switch(this.kind) {
            case 0:
                Controller controller = (Controller)this.source;
                if (controller.getAttachedHost() != null) {
                    Loader loader = controller.loader;
                    // The main-thread check comes before each change to busy; busy stays true
                    // through building and applying, then is cleared and the loader flushed.
                    CoroutineScopeUtilsKt.checkMainThread();
                    loader.busy = true;
                    controller.setPending(true);
                    Object[] results = new Object[1];
                    String id = controller.getId();
                    Parameters parameters = (Parameters)controller.config;
                    Arguments arguments = controller.arguments;
                    // The new session is stored on the controller before build runs.
                    results[0] = (controller.session = controller.createSession(id, parameters, arguments)).build();
                    ArrayList list = new ArrayList(1);
                    Object result = results[0];
                    // A null build result throws here, before applyResults and before busy is
                    // cleared.
                    Objects.requireNonNull(result);
                    list.add(result);
                    controller.applyResults(Collections.unmodifiableList(list));
                    controller.notifyUpdated();
                    Loader finishedLoader = controller.loader;
                    CoroutineScopeUtilsKt.checkMainThread();
                    finishedLoader.busy = false;
                    finishedLoader.flush();
                }
                break;
            case 1:
                Reloader reloader = (Reloader)this.source;
                if (reloader.getAttachedHost() != null) {
                    reloader.rebuild((ReloadRequest)reloader.config, reloader.arguments);
                    reloader.notifyUpdated();
                }
                break;
            default:
                ArrayList actions = ((ActionGroup)this.source).actions;
                // Size is read once, so actions appended during the loop are not run.
                int size = actions.size();
                int i = 0;
                while (i < size) {
                    Object action = actions.get(i);
                    i++;
                    ((Action)action).execute(ctx);
                }
        }

    }

    public TaskRunner(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
