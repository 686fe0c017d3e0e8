package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * The factory of the blast chilling screens' view models (events, latest temperatures, uploads,
 * the session): application view models get the application.
 */
public final class ViewModelProducer implements Function0 {
    public final HostContext activity;
    public final byte kind;

    public ViewModelProducer(HostContext activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
    }
}
