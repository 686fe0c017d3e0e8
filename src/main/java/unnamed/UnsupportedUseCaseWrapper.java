/*
 * Wraps a use case holder as a value type: equality, hashing and text all come from the wrapped
 * holder.
 */
package unnamed;

public final class UnsupportedUseCaseWrapper implements UseCaseWrapper {
    public final UseCaseHolder unsupportedUseCase;

    public UnsupportedUseCaseWrapper(UseCaseHolder useCase) {
        this.unsupportedUseCase = useCase;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equal only to another wrapper whose holder is equal; a different type or null gives
            // false.
            return (other instanceof UnsupportedUseCaseWrapper) && this.unsupportedUseCase.equals(((UnsupportedUseCaseWrapper) other).unsupportedUseCase);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.unsupportedUseCase.hashCode();
    }

    @Override
    public String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
    }
}
