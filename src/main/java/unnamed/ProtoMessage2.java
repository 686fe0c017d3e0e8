/*
 * Protocol-buffer-lite style message whose only field, the repeated items list, holds
 * ProtoMessage3 entries. One default instance is created and registered when the class loads.
 * dynamicMethod answers the base class's requests by numeric code.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage2 extends ProtoMessageBase
{

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    private ProtoList items = ProtoArrayList.EMPTY;

    static
    {
        DEFAULT_INSTANCE = new ProtoMessage2();
        ProtoMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on type - 1. Code 0 returns the byte 1, 2 the field descriptor, 3 a new instance,
     * 4 a builder around the default instance, and 5 the default instance. Any other code throws a
     * NullPointerException. For example, type 5 gives ordinal 4, which returns a MessageBuilder.
     */
    @Override
    public final Object dynamicMethod(int type)
    {
        int ordinal = type - 1;
        if (ordinal != 0)
        {
            if (ordinal != 2)
            {
                int size = 4;
                int defaultOrdinal = 5;
                if (ordinal != size)
                {
                    if (ordinal != defaultOrdinal)
                    {
                        if (ordinal == 3)
                        {
                            return new ProtoMessage2();
                        }
                        else
                        {
                            throw null;
                        }
                    }
                    else
                    {
                        return DEFAULT_INSTANCE;
                    }
                }
                else
                {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
            }
            else
            {
                Object[] items = {"", ProtoMessage3.class};
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", items);
            }
        }
        else
        {
            return (byte) 1;
        }
    }

    /**
     * Returns the field itself, which starts as ProtoArrayList.EMPTY.
     */
    public final List getItemsList()
    {
        return items;
    }

    public final int getItemsCount()
    {
        return items.size();
    }
}
