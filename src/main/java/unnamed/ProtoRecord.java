/*
 * Defines a message type with two string fields and a bit field. Its default instance is
 * registered with LiteMessage when the class loads, and dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;

public final class ProtoRecord extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0_;
    private String label_ = "";
    private String text_ = "";

    static {
        LiteMessage.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Cases are offset by one: method 1 yields the byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder and 6 the shared default instance; 2 and any other number yield
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageSchemaInfo(ProtoRecord.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(ProtoRecord.DEFAULT_INSTANCE, (byte) 16);
            case 5:
                return ProtoRecord.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
