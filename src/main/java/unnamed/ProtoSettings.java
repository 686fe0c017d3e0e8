/*
 * Message type with two string fields, label and value, both starting empty. The static block
 * creates the single default instance and registers it through l. n answers by code: 1 gives byte
 * 1, 3 field info, 4 a new message, 5 a builder, 6 the default instance.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;

    private String label = "";
    private String value = "";

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        l(ProtoSettings.class, defaultInstance);
    }

    @Override
    public final Object n(int code) {
        int index = code - 1;
        if (index == 0) {
            return (byte) 1;
        } else if (index == 2) {
            Object[] names = {"", "", ""};
            return new MessageFieldInfo(DEFAULT_INSTANCE, "", names);
        } else if (index == 3) {
            return new ProtoSettings();
        } else if (index == 4) {
            return new ProtoBuilder(DEFAULT_INSTANCE);
        } else if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        // Any other code, including 2, throws NullPointerException through throw null.
        throw null;
    }
}
