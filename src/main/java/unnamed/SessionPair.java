/*
 * Immutable pair of a Session and a StringBuilderSink, both set once in the constructor.
 */
package unnamed;

public final class SessionPair {

    // ==== VISIBLE MEMBER FIELDS ====
    public final Session session;
    public final StringBuilderSink sessionCallback;

    // ==== CONSTRUCTOR ====
    public SessionPair(Session session, StringBuilderSink sessionCallback) {
        this.session = session;
        this.sessionCallback = sessionCallback;
    }
}
