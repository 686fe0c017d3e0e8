/*
 * Returns the ValueDescriptor array given at construction. For every kind, getValues hands back
 * that same array reference, so all callers share it and any change to its elements is visible to
 * each of them.
 */
package unnamed;

public final class ValueArrayProvider implements ValueArraySource {
    public final byte kind;
    public final ValueDescriptor[] values;

    public ValueArrayProvider(ValueDescriptor[] values, byte kind) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final ValueDescriptor[] getValues() {
        switch (this.kind) {
            case 0: {
                ValueDescriptor[] empty = ValueArrays.EMPTY;
                return this.values;
            }
            default: {
                ValueDescriptor[] empty = ValueArrays.EMPTY;
                return this.values;
            }
        }
    }
}
