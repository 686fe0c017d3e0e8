/*
 * Binds BaseMessageBuilder to MessageLite, passing the given instance to the superclass.
 */
package unnamed;

public final class MessageBuilder extends BaseMessageBuilder implements MessageLite {
    public MessageBuilder(BasePagerAdapterObserver instance) {
        super(instance);
    }
}
