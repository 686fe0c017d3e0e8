/*
 * A composable body with two modes chosen by the constructor. Mode 0 lays out a vertical node,
 * top-arranged and start-aligned, that holds one device reading row per list item with dividers
 * between rows. Mode 1 hands the whole list to ReadingComposables.drawCardList. Both modes pass
 * the same handler and padding on to the row drawing. The extra int in the second constructor only
 * selects mode 1, and its value is unused.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class DeliveryListContent implements Function2 {

    public final byte mode;
    public final List items;
    public final DataHandler handler;
    public final long listPadding;

    public DeliveryListContent(final List list, final DataHandler handler, final long listPadding) {
        this.mode = 0;
        this.items = list;
        this.handler = handler;
        this.listPadding = listPadding;
    }

    public DeliveryListContent(final List list, final DataHandler handler, final long listPadding, final int i) {
        this.mode = 1;
        this.items = list;
        this.handler = handler;
        this.listPadding = listPadding;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // The low bits of the changed flags feed shouldExecute; when it declines,
                // skipToGroupEnd keeps the earlier content.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final KeyedPair keyed = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    final ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    final Modifier modifier = ModifierMaterializer.materialize(composer, companion);
                    ComposeCompanion.INSTANCE.getClass();
                    final NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused, and the updaters below refresh its measure policy, locals,
                    // key hash and modifier.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    }
                    else {
                        composer.useNode();
                    }
                    Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, keyed);
                    Updater.set(ComposeNodeFactory.setLocalMap, composer, localMap);
                    final Integer keyHash = hashCode;
                    Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHash);
                    Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                    Updater.set(ComposeNodeFactory.setModifier, composer, modifier);
                    composer.startReplaceGroup(-1380356795);
                    final List list = this.items;
                    final Iterator iterator = list.iterator();
                    int n = 0;
                    while (iterator.hasNext()) {
                        final Object deviceSample = iterator.next();
                        final int n2 = n + 1;
                        // The index check turns an int overflow past Integer.MAX_VALUE items into
                        // an exception instead of a negative index.
                        if (n < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ReadingComposables.drawDeviceReading((DeviceSample)deviceSample, this.handler, this.listPadding, composer, 0);
                        // a divider between entries, none after the last one
                        if (n < list.size() - 1) {
                            composer.startReplaceGroup(1887472364);
                            // The divider is padded by 16 horizontally and uses a fixed ARGB
                            // colour adapted through the theme.
                            DividerComposables.drawDivider(PaddingKt.paddingSymmetricDefaults(companion, 16.0f, 0.0f, 2), 0.0f,
                                    ThemeColors.adapt(ColorInterpolator.fromArgb(4291875024L), composer), composer, 6, 2);
                            composer.endGroup(false);
                        }
                        else {
                            // The last row still opens and closes an empty group under its own
                            // key, so the two branches stay distinct groups.
                            composer.startReplaceGroup(1887678018);
                            composer.endGroup(false);
                        }
                        n = n2;
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int flags = RecomposeFlags.updateChangedFlags(1);
                ReadingComposables.drawCardList(this.items, this.handler, this.listPadding, composer, flags);
                return instance;
            }
        }
    }
}
