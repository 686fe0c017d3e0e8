/*
 * Acts as one Function1 whose behaviour the type byte selects, with every case working on a shared
 * ListState. Type 0 builds a paragraph layout for the state's current item, appends it to the
 * passed list, and returns whether one was built. Type 1 stores new text in the state's entry,
 * creating the entry and its ListItem on first use. Any other type sets the entry's enabled flag.
 * After changing the state, types 1 and higher run IconButton.refresh, ListUpdater.update and
 * ListObserver.notifyChange in that order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ListStateHandler implements Function1 {
    public final byte type;

    public final ListState state;

    public ListStateHandler(ListState state, byte type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;

        switch (this.type) {
            case 0:
                List arr = (List) value;

                ListItem l = this.state.currentItem();
                // The merged style is passed to both the paragraph layout and the line layout
                // below, so the two see the same style.
                TextStyle a = TextStyle.merge(this.state.style, LongValue.UNSPECIFIED, 0L,
                        null, 0L, 0, 0L,
                        16777214);

                ParagraphHolder h = null;
                // A holder is built only when the item has a layout direction, density, font
                // family resolver and style; otherwise h stays null and nothing is appended.
                if (l.layoutDirection != null && l.density != null) {
                    TextInput input = new TextInput(l.text);
                    if (l.fontFamilyResolver != null && l.style != null) {
                        // Clears bits 2 through 32 of the packed constraints and keeps bits 0–1
                        // and 33 upward; both layouts get this same value.
                        long constraints = l.constraints & ~0x1fffffffcL;
                        h = new ParagraphHolder(
                                new ParagraphLayout(
                                        input, a, EmptyList.INSTANCE,
                                        l.maxLines, l.softWrap, l.overflow,
                                        l.density,
                                        l.layoutDirection, l.loader,
                                        constraints),
                                new LineLayout(
                                        new TransportManager(
                                                input, a,
                                                EmptyList.INSTANCE,
                                                l.density, l.loader),
                                        constraints,
                                        l.maxLines, l.overflow),
                                l.spacing);
                    }
                }
                if (h != null) {
                    arr.add(h);

                    result = h;
                } else {
                    result = null;
                }
                // The caller receives a Boolean: true when a holder was built and appended, false
                // otherwise.
                result = result != null;
                break;
            case 1:
                String text = ((TextInput) value).text;

                ListEntry entry = this.state.entry;
                // With no entry yet, a new entry and a new ListItem are created. The item copies
                // style, font loader, line limit, soft wrap, overflow and density from the state
                // and takes its density scope from the current item.
                if (entry == null) {
                    String key = this.state.key;
                    ListEntry listEntry = new ListEntry(key, text);

                    TextStyle style = this.state.style;
                    FontLoader loader = this.state.fontLoader;
                    int maxLines = this.state.maxLines;
                    boolean softWrap = this.state.softWrap;
                    int overflow = this.state.overflow;
                    int density = this.state.density;

                    ListItem listItem = new ListItem(text, style, loader, maxLines,
                            softWrap, overflow, density);

                    DensityScope density2 = this.state.currentItem().density;
                    listItem.setDensity(density2);
                    listEntry.item = listItem;
                    this.state.entry = listEntry;
                } else {
                    // Text equal to the stored value leaves both the entry and its item untouched.
                    if (!Intrinsics.areEqual(text, entry.value)) {
                        entry.value = text;
                        ListItem d2 = entry.item;
                        if (d2 != null) {
                            d2.update(text, this.state.style, this.state.fontLoader,
                                    this.state.maxLines, this.state.softWrap, this.state.overflow,
                                    this.state.density);
                        }
                    }
                }

                // These three calls run on every type-1 call, whether or not the text changed.
                IconButton.refresh(this.state);
                ListUpdater.update(this.state);
                ListObserver.notifyChange(this.state);

                result = Boolean.TRUE;
                break;
            default:

                // The value must be a Boolean. With no entry the call changes nothing, skips the
                // refresh calls and returns false.
                boolean flag = ((Boolean) value).booleanValue();

                ListEntry f = this.state.entry;
                if (f == null) {
                    result = false;
                } else {
                    f.enabled = flag;
                    IconButton.refresh(this.state);
                    ListUpdater.update(this.state);
                    ListObserver.notifyChange(this.state);

                    result = true;
                }
                break;
        }
        return result;
    }
}
