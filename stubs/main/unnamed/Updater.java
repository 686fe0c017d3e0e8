package unnamed;

import java.util.Objects;

/**
 * Stand-in for the Compose runtime's Updater (renamed: fo6 = NodeUpdater = NodeUpdates = Updater;
 * the key-hash helper was DescriptorBuilder.t / BatteryLevelMapper.setCompositeKeyHash / vr0.t):
 * applies a setter to the node being emitted, when its value is new.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (setter == ComposeNodeFactory.setModifier) {
                composer.currentNode().setModifier(value);
            }
        }
    }

    /** A node block that the emitting call runs once; nothing here needs it. */
    public static void init(Composer composer, NodeSetter block) {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer same, NodeSetter apply) {
        set(setter, composer, hash);
    }

    public static void updateKeyHash(Object hash, Composer composer, Object same, NodeSetter setter) {
        composer.updateRememberedValue(hash);
    }
}
