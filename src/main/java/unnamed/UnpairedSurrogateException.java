/*
 * Rejects an argument, reporting an unpaired surrogate's index and a size.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int size) {
        super(x66.a(size, index, (byte) 32, "Unpaired surrogate at index ", " of "));
    }
}
