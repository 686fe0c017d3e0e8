/*
 * Message type with a bit field, a text string and a list of ItemMessage entries. Its one shared
 * default instance is registered with ProtoMessageBase when the class loads. dispatch answers the
 * base class's numbered requests by returning this type's default instance, builder, field info or
 * a new empty instance.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage3 extends ProtoMessageBase {
    /**
     * Created and registered in the static block before any dispatch call can return it.
     */
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bits;
    private String text = "";
    private MessageList items = ge6.g0;

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i) {
        // Codes start at 1, so method 0 is code 1. The handled codes are 1, 3, 4, 5 and 6; for
        // example, code 5 gives method 4 and returns a new MessageBuilder.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage3();
            }
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ItemMessage.class});
        }
        // Code 1 returns byte 1, which reports the message as initialized.
        return (byte) 1;
    }

    public final String getText() {
        return this.text;
    }

    public final List getItems() {
        // Returns the stored list itself, not a copy.
        return this.items;
    }
}
