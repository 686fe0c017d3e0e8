/*
 * Wraps a ModeDelegatedProperty so that equality and hashing go through it; any object that is
 * both a ColorProvider and a DelegateKeyHolder with an equal key compares equal.
 */
package unnamed;

public final class EquivalentKeyWrapper implements ColorProvider, DelegateKeyHolder {
    public final ModeDelegatedProperty delegate;

    public EquivalentKeyWrapper(ModeDelegatedProperty delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DelegateKey getDelegateKey() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects that lack either interface are never equal, even if they hold an equal delegate.
        if (!(obj instanceof ColorProvider)) {
            return false;
        }
        if (!(obj instanceof DelegateKeyHolder)) {
            return false;
        }
        DelegateKey delegateKey = ((DelegateKeyHolder) obj).getDelegateKey();
        return this.delegate.equals(delegateKey);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
