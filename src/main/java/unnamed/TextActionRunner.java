/*
 * Five-argument function that does one of two jobs, chosen by kind. Kinds 0 and 1 share one
 * composable body. It works out change flags for the scope, state and action arguments, then
 * renders through ContentRenderer unless the composer allows skipping. Any other kind builds a
 * PROCESS_TEXT intent for the text in the given range and starts the activity named by the
 * ResolveInfo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextActionRunner implements Function5
{
    public final byte kind;

    public TextActionRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        boolean forceExecute = false;
        // These are the flag values used when an argument is found unchanged. The changed values
        // are twice as large: 4, 32 and 256.
        int sameThird = 128;
        int sameSecond = 16;
        int sameFirst = 2;
        switch (this.kind) {
            case 0: {
                ContentScope scope = (ContentScope) arg0;
                SlotState state = (SlotState) arg1;
                Function0 action = (Function0) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int flags;
                // Work out which arguments changed since the last composition.
                if ((changed & 6) == 0) {
                    // The scope is checked only when the caller left the first slot's bits (mask
                    // 6) at zero. Bit 8 chooses the identity check changedInstance over changed.
                    flags = changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : sameFirst);
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : sameSecond;
                }
                if ((changed & 0x180) == 0) {
                    flags |= composer.changedInstance(action) ? 256 : sameThird;
                }
                // Masking with 0x493 keeps bits 0, 1, 4, 7 and 10. The result equals 1170 only
                // when bit 0 is clear and the other four are set, for example flags 2|16|128|1024.
                // That is the one case where the composer may skip; any changed argument forces
                // execution.
                if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170 ? true : forceExecute)) {
                    // flags & 0x3fe drops bit 0 and passes bits 1 to 9 (the three argument slots)
                    // to the renderer.
                    ContentRenderer.render((ScopeImpl) scope, state, action, composer, flags & 0x3fe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body as kind 0.
            case 1: {
                ContentScope scope = (ContentScope) arg0;
                SlotState state = (SlotState) arg1;
                Function0 action = (Function0) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int flags;
                if ((changed & 6) == 0) {
                    flags = changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : sameFirst);
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : sameSecond;
                }
                if ((changed & 0x180) == 0) {
                    flags |= composer.changedInstance(action) ? 256 : sameThird;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170 ? true : forceExecute)) {
                    ContentRenderer.render((ScopeImpl) scope, state, action, composer, flags & 0x3fe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) arg0;
                ResolveInfo info = (ResolveInfo) arg1;
                boolean readOnly = (Boolean) arg2;
                CharSequence text = (CharSequence) arg3;
                // The range is a packed long. OffsetBits.start and end unpack its two ends for
                // subSequence, which throws if start is after end or either end is outside the
                // text.
                long range = ((OffsetBits) arg4).packed;
                String selected = text.subSequence(OffsetBits.start(range), OffsetBits.end(range)).toString();
                // The read-only extra tells the receiving app whether it may return replacement
                // text.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = info.activityInfo;
                // setClassName makes the intent explicit, so only the resolved activity receives
                // it.
                Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
                target.putExtra("android.intent.extra.PROCESS_TEXT", selected);
                context.startActivity(target);
                return Unit.INSTANCE;
            }
        }
    }
}
