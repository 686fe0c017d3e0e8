/*
 * An immutable record of a request together with a string tag and a byte type.
 */
package unnamed;

public final class QueueItem {
    public final byte type;
    public final Request request;
    public final String tag;

    public QueueItem(Request request, String str, byte b) {
        this.type = b;
        this.request = request;
        this.tag = str;
    }
}
