package unnamed;

import com.beltetec.ioliving.catcherComms.UartService;
import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.BlastChillingActivityCompose;
import com.beltetec.ioliving.ui.TemperatureSamplesActivityCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small callbacks merged into one class, picked by kind. 1: the blast chilling list's content (the
 * list under the app's theme, with the expired-session dialog). 22: the temperature history's content
 * (the history as its view model holds it, fetched again when the screen opens, under the app's theme,
 * with the expired-session dialog). 4: the cleanliness save form's comment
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
            case 1: {
                BlastChillingActivityCompose activity = (BlastChillingActivityCompose) owner;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MutableState payloadState = sessionEvents(activity, composer, (byte) 1);
                ComposeRunner.render(ComposableLambdas.rememberLambda(-1246391227, new LambdaDispatcher(activity, payloadState, (byte) 1), composer),
                        composer, 6);
                return Unit.INSTANCE;
            }
            case 22: {
                TemperatureSamplesActivityCompose activity = (TemperatureSamplesActivityCompose) owner;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                HistoryViewModel viewModel = (HistoryViewModel) activity.viewModel.getValue();
                MutableState uiState = StateCollectors.collectAsState(viewModel.state, composer);
                MutableState payloadState = sessionEvents(activity, composer, (byte) 15);
                EffectHandler.launchedEffect((Function2) (scope, continuation) -> {
                    viewModel.reload();
                    return Unit.INSTANCE;
                }, composer, viewModel);
                ComposeRunner.render(ComposableLambdas.rememberLambda(-1067436052,
                        new ComposeLambdaHolder(activity, uiState, payloadState, (byte) 12), composer), composer, 6);
                return Unit.INSTANCE;
            }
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

    /**
     * The screen's expired-session payload, remembered, with the launched effect that collects the
     * app's events into it (SessionEventsEffect with the given tag).
     */
    private static MutableState sessionEvents(Object activity, Composer composer, byte tag) {
        Object payload = composer.rememberedValue();
        if (payload == EmptyComposerSlot.EMPTY) {
            payload = StateUtils.createCompleted(null);
            composer.updateRememberedValue(payload);
        }
        MutableState payloadState = (MutableState) payload;
        boolean changedActivity = composer.changed(activity);
        Object effect = composer.rememberedValue();
        if (changedActivity || effect == EmptyComposerSlot.EMPTY) {
            effect = new SessionEventsEffect(activity, payloadState, tag);
            composer.updateRememberedValue(effect);
        }
        EffectHandler.launchedEffect((Function2) effect, composer, Unit.INSTANCE);
        return payloadState;
    }
}
