package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.instant.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small callbacks merged into one class, picked by kind. 4: the cleanliness save form's comment
 * placeholder (owner: the result's SettingsFilter). 25: posts a step of UartService's
 * connection on the service's main handler after a delay (arguments: delay in ms, Runnable).
 */
public final class TextHandler implements Function2 {
    public final Object owner;
    public final byte kind;

    public TextHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 4: {
                // The save form's comment field: a comment is asked for, and needed above the limit.
                Composer composer = (Composer) first;
                int hint = ((SettingsFilter) owner).requiresValue() ? R.string.hygiene_save_comment_required : R.string.hygiene_save_comment;
                TextComposables.text(StringResources.stringResource(hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null,
                        composer, 0, 0, 0);
                return Unit.INSTANCE;
            }
            case 25: {
                UartService service = (UartService) owner;
                service.mainHandler.postDelayed((Runnable) second, ((Number) first).longValue());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("TextHandler kind " + kind);
        }
    }
}
