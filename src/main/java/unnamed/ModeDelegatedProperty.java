/*
 * Property accessor whose get reads a value from its target according to a byte mode; getValue
 * delegates to get, and the property serves as its own descriptor.
 */
package unnamed;

public final class ModeDelegatedProperty extends DelegatedPropertyBase implements PropertyGetter {
    public final byte mode;

    public ModeDelegatedProperty(Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object getValue() {
        return get();
    }

    @Override
    public final PropertyDescriptor getDescriptor() {
        ReflectionHelper.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // Mode 1 returns the target's simple class name; every other mode casts the target to
        // ValueHolder and returns its value, throwing ClassCastException if it is not one.
        switch (this.mode) {
            case 0:
                return ((ValueHolder) super.target).getValue();
            case 1:
                return super.target.getClass().getSimpleName();
            case 2:
                return ((ValueHolder) super.target).getValue();
            default:
                return ((ValueHolder) super.target).getValue();
        }
    }
}
