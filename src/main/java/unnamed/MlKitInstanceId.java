/*
 * Registers a component that needs an instance-ID logger and a Context, and hands out a
 * per-install ID kept in shared preferences.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class MlKitInstanceId {
    public static final Component COMPONENT;
    public final Context context;

    static {
        ComponentBuilder componentBuilder = Component.builder(MlKitInstanceId.class);
        componentBuilder.add(Dependency.required(InstanceIdLogger.class));
        componentBuilder.add(Dependency.required(Context.class));
        componentBuilder.factory = new InstanceIdFactory((byte) 5);
        COMPONENT = componentBuilder.build();
    }

    public MlKitInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so threads calling this on one instance together cannot each create a different
     * ID. The first call stores a random UUID, and later calls read it back.
     */
    public final synchronized String getInstanceId() {
        String string = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", string2).apply();
        return string2;
    }
}
