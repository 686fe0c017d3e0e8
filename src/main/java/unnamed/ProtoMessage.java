/*
 * Lite message with a shared default instance that is built and registered with LiteMessage when
 * the class loads; dispatchMethod answers numbered requests for it.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements LiteMessageContract {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefault(ProtoMessage.class, protoMessage);
    }

    private boolean hasOptionA;

    private boolean hasOptionB;
    private int bits;

    @Override
    public final Object dispatchMethod(int methodId, LiteMessage other) {
        // Ids are shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new empty message,
        // 5 a factory, 6 the default instance; 2 and any other id return null.
        switch (methodId - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", "", ""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3 -> {
                return new ProtoMessage();
            }
            case 4 -> {
                return new ProtoFactory(DEFAULT_INSTANCE, (byte) 25);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
