/*
 * Immutable event value pairing a non-null payload with a priority, with equality and hashing over
 * both fields.
 */
package unnamed;

public final class PayloadEvent {

    public PayloadEvent(Object obj, Priority priority) {
        if (obj == null) {
            Logger3.e("Null payload");
            // throw null raises a NullPointerException after the error is logged, so no instance
            // holds a null payload.
            throw null;
        }
        this.payload = obj;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof PayloadEvent)) {
                return false;
            }
            PayloadEvent other = (PayloadEvent) obj;
            if (!this.payload.equals(other.payload) || !this.priority.equals(other.priority)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // -721379959 is 1000003 * 1000003 in int arithmetic
        int h = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return (this.priority.hashCode() ^ h) * -721379959;
    }

    public final String toString() {
        // Code, product data and event context always print as null; only payload and priority
        // carry values.
        return "Event{code=" + ((Object) null) + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + ((Object) null) + ", eventContext=" + ((Object) null) + "}";
    }

    public final Object payload;
    public final Priority priority;
}
