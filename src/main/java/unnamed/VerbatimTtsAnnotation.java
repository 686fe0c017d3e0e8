/*
 * Value object wrapping one verbatim string. equals compares only that string and hashCode is
 * taken from it, so two instances with equal strings are interchangeable as keys. toString prints
 * the wrapped text in parentheses.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements xe {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VerbatimTtsAnnotation && verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.closeWith(new StringBuilder("VerbatimTtsAnnotation(verbatim="), verbatim, ')');
    }
}
