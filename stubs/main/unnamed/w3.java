package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for activity-compose's registration effect (rememberLauncherForActivityResult's
 * DisposableEffect, kind 0): registers the contract with the registry under the key, hands each
 * result to the current callback, and unregisters when the effect leaves.
 */
public final class w3 implements Function1 {
    private final LauncherState holder;
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract contract;
    private final MutableState currentCallback;

    public w3(LauncherState holder, ActivityResultRegistry registry, String key, ActivityResultContract contract, MutableState currentCallback, byte kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentCallback = currentCallback;
    }

    @Override
    public Object invoke(Object scope) {
        holder.launcher = registry.register(key, contract, result -> ((Function1) currentCallback.getValue()).invoke(result));
        return (DisposableEffectResult) () -> holder.launcher.unregister();
    }
}
