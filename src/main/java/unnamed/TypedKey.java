/*
 * Serializable key that stores a value, its class, a tag, a label and a unique flag. getAdapter
 * wraps keyClass in a ClassAdapter when unique is set and otherwise asks Kotlin's Reflection for
 * its KClass. normalize returns the key itself, and resolved is transient, so serialization drops
 * it.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Reflection;

public abstract class TypedKey implements KeyInterface, Serializable {
    public transient KeyInterface resolved;
    public final Object key;
    public final Class keyClass;
    public final String tag;
    public final String label;
    public final boolean unique;

    public TypedKey(Object key, Class keyClass, String tag, String label, boolean unique) {
        this.key = key;
        this.keyClass = keyClass;
        this.tag = tag;
        this.label = label;
        this.unique = unique;
    }

    public KeyInterface normalize() {
        ReflectionHelper.FACTORY.getClass();
        return this;
    }

    public final KClassAdapter getAdapter() {
        if (unique) {
            ReflectionHelper.FACTORY.getClass();
            return new ClassAdapter(keyClass);
        } else {
            return Reflection.getOrCreateKotlinClass(keyClass);
        }
    }
}
