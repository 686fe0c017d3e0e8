package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The handlers of a filtered field over named items (kinds 0 and 1 the subcategories, 2 and 3 the
 * members). Kinds 0 and 2 take the typed text: the text is kept, and the item of that name, if
 * any, is selected, so that typing a name in full picks it. Kinds 1 and 3 take a picked name: its
 * item is selected and its name kept as the text.
 */
public final class ItemListener implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ItemListener(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        boolean typed = kind == 0 || kind == 2;
        List items = (List) (typed ? this.second : this.first);
        Function1 onText = (Function1) (typed ? this.first : this.third);
        Function1 onSelect = (Function1) (typed ? this.third : this.second);
        Object match = null;
        for (Object item : items) {
            String name = kind < 2 ? ((BlastChillingSubcategory) item).name : ((ChannelOption) item).name;
            if (name.equalsIgnoreCase(StringsKt.trim(text).toString())) {
                match = item;
                break;
            }
        }
        onText.invoke(text);
        onSelect.invoke(match);
        return Unit.INSTANCE;
    }
}
