/*
 * Implements one three-argument composable callback whose branch is picked by kind. Kind 0 lays
 * out a list of DeviceEvent items, 2 renders the cleanliness screen, 4 renders an action bar with
 * a toggle menu, and 7 renders a centered network-error box; any other kind throws. The two
 * captured objects, owner and payload, hold different types for each kind, and invoke casts them
 * to match. Each branch takes a layout scope or padding as arg1, the Composer as arg2 and a
 * change-flags int as arg3. It may skip its body based on those flags and the Composer, and it
 * caches callback objects in composer slots so they are rebuilt only when their keys change.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;
import com.beltetec.ioliving.ui.TaskActivityCompose;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda2 implements Function3 {
    /**
     * Picks the branch in invoke; only 0, 2, 4 and 7 have one.
     */
    public final byte kind;
    public final Object owner;
    public final Object payload;

    /**
     * Puts handler in owner and context in payload; the kind 0 branch relies on this layout,
     * reading the list from payload and the Function1 from owner.
     */
    public ContentLambda2(byte mode, Function1 handler, Object context) {
        this.kind = mode;
        this.owner = handler;
        this.payload = context;
    }

    /**
     * Reverses the first constructor's mapping: handler goes to payload and context to owner. The
     * caller chooses which slot each argument lands in by picking the constructor.
     */
    public ContentLambda2(Object handler, Object context, byte mode) {
        this.kind = mode;
        this.payload = handler;
        this.owner = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                List events = (List) payload;
                Function1 handler = (Function1) owner;
                // arg1 is the layout scope whose a() supplies the length shared out among the
                // items.
                rz scope = (rz) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();
                Alignment alignment = Alignments.TopStart;
                // Throws NullPointerException if the scope is null.
                scope.getClass();
                // When the caller left bits 1 and 2 clear, there is no stability information for
                // scope, so the composer compares it itself: 4 marks it changed, 2 marks it
                // unchanged.
                if ((changed & 6) == 0) {
                    int flags = composer.changed(scope) ? 4 : 2;
                    changed |= flags;
                }
                // The second argument is false only when the masked bits equal exactly 18: the
                // scope reads as unchanged (2) and bit 16 is set. shouldExecute then decides
                // whether the body runs or skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    int count = events.size();
                    // An empty list takes the else branch, which still opens and closes a group,
                    // so both paths keep a group at this position.
                    if (count > 0) {
                        // Outer group around both layouts; it is closed by the endGroup that
                        // follows the inner if/else.
                        composer.startReplaceGroup(-246955514);
                        // Up to six events are stacked in one column; more are laid out two per row.
                        if (count <= 6) {
                            composer.startReplaceGroup(-246993210);
                            float currentY = scope.a();
                            final int gaps = count - 1;
                            float spacing = 4;
                            // Each event gets an equal share of scope.a() after the 4-unit gaps
                            // are removed, and the result is used as a height. For a() = 100 and
                            // count = 3: (100 - 2*4) / 3 ≈ 30.67. count is at least 1 here, so
                            // there is no division by zero.
                            float itemWidth = (currentY - gaps * spacing) / count;
                            Color2 fillMod = SizeModifiers.bothFill;
                            AppLog arrangementLog = new AppLog((byte) 2);
                            // Column measure policy with 4-unit spacing and TopStart alignment.
                            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(4, arrangementLog), alignment, composer, 6);
                            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap scope2 = composer.currentCompositionLocalMap();
                            Modifier localModifier = ModifierMaterializer.materialize(composer, fillMod);
                            ComposeCompanion.INSTANCE.getClass();
                            // The column node is created on first composition and reused
                            // afterwards; the endGroup(true) below closes it.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                NodeConstructor constructor = ComposeNodeFactory.constructor;
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }

                            Integer countObj = compositeKeyHash;
                            // Each Updater.set writes one property onto the node just created or
                            // reused; every node in this class uses the same sequence.
                            Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                            Updater.set(ComposeNodeFactory.setLocalMap, composer, scope2);
                            Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, countObj);
                            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                            Updater.set(ComposeNodeFactory.setModifier, composer, localModifier);

                            composer.startReplaceGroup(769420411);
                            // One item per event, in list order.
                            Iterator iterator = events.iterator();
                            while (iterator.hasNext()) {
                                DeviceEvent event = (DeviceEvent) iterator.next();
                                // The label id, type and color come from DeviceItems; the color
                                // lookup needs the composer.
                                int state = DeviceItems.itemId(event);
                                int id = DeviceItems.itemType(event);
                                long type = DeviceItems.itemColor(event, composer);

                                int key = event.ordinal();
                                // The non-short-circuit | makes both changed checks run on every
                                // pass, so each records its value in its slot. With || a changed
                                // handler would skip the key check and shift later slot reads. The
                                // ordinal ties the callback to its event.
                                boolean insertMode = composer.changed(handler) | composer.changedInt(key);
                                Object obj = composer.rememberedValue();

                                // A new EventAction in mode 0 is built when the handler or event
                                // changed or the slot is still EMPTY. Otherwise the cached
                                // instance is reused, so the item gets the same callback object
                                // across recompositions.
                                if (insertMode || obj == EmptyComposerSlot.EMPTY) {
                                    obj = new EventAction(handler, event, (byte) 0);
                                    composer.updateRememberedValue(obj);
                                }

                                Function0 action = (Function0) obj;
                                // Fills the width and fixes the height to the share computed
                                // above.
                                Modifier itemModifier = SizeModifiers.height(SizeModifiers.horizontalFill, itemWidth);
                                DeviceItems.fullWidthItem(state, id, type, action, itemModifier, composer, 0);
                            }

                            // Closes, innermost first, the item-loop group, the column node and
                            // the six-or-fewer branch group; dropping or reordering one would
                            // unbalance the group stack.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-245803120);
                            // Ceiling of count / 2: count 7 gives 4 rows, the last holding one
                            // event.
                            int rows = (count + 1) / 2;
                            float availableWidth = scope.a();
                            final int rowGaps = rows - 1;
                            float rowSpacing = 4;
                            // Same split as the column case, taken per row: for a() = 200 and 4
                            // rows, (200 - 3*4) / 4 = 47.
                            float rowHeight = (availableWidth - rowGaps * rowSpacing) / rows;
                            Color2 fillMod2 = SizeModifiers.bothFill;
                            AppLog columnLog = new AppLog((byte) 2);
                            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(4, columnLog), alignment, composer, 6);
                            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap scope3 = composer.currentCompositionLocalMap();
                            Modifier modifier3 = ModifierMaterializer.materialize(composer, fillMod2);
                            ComposeCompanion.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                NodeConstructor columnConstructor = ComposeNodeFactory.constructor;
                                composer.createNode(columnConstructor);
                            } else {
                                composer.useNode();
                            }
                            Integer keyHash = columnKeyHash;

                            Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                            Updater.set(ComposeNodeFactory.setLocalMap, composer, scope3);
                            Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHash);
                            Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                            Updater.set(ComposeNodeFactory.setModifier, composer, modifier3);
                            composer.startReplaceGroup(-445827451);
                            int row = 0;
                            // Each row is its own reusable row node with 4-unit spacing and TopEnd
                            // alignment, holding two cells.
                            while (row < rows) {
                                final int rowIndex = row;
                                Modifier rowModifier = SizeModifiers.height(SizeModifiers.horizontalFill, rowHeight);
                                AppLog rowLog = new AppLog((byte) 2);
                                RowMeasurePolicy rowLayout = RowPolicies.rowMeasurePolicy(new SpacedArrangement(4, rowLog), Alignments.TopEnd, composer, 6);
                                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap rowLocalScope = composer.currentCompositionLocalMap();
                                Modifier rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier);
                                ComposeCompanion.INSTANCE.getClass();
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    NodeConstructor rowConstructor = ComposeNodeFactory.constructor;
                                    composer.createNode(rowConstructor);
                                } else {
                                    composer.useNode();
                                }

                                Integer rowKeyHashObj = rowKeyHash;
                                Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, rowLayout);
                                Updater.set(ComposeNodeFactory.setLocalMap, composer, rowLocalScope);
                                Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, rowKeyHashObj);
                                Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                                Updater.set(ComposeNodeFactory.setModifier, composer, rowNodeModifier);
                                composer.startReplaceGroup(793760743);
                                int col = 0;

                                while (col < 2) {
                                    // Row-major index: row 3, column 1 maps to event 7.
                                    int idx = rowIndex * 2 + col;
                                    // A cell past the end of the list gets a spacer with the same
                                    // modifier as an item cell, so the last row still has two
                                    // cells.
                                    if (idx < count) {
                                        // Item cells and spacer cells use different group keys, so
                                        // the composer can tell them apart when a cell switches
                                        // from one to the other.
                                        composer.startReplaceGroup(-1163062424);
                                        DeviceEvent event = (DeviceEvent) events.get(idx);
                                        int state2 = DeviceItems.itemId(event);
                                        int id2 = DeviceItems.itemType(event);
                                        long type2 = DeviceItems.itemColor(event, composer);
                                        int key = event.ordinal();
                                        boolean insertMode = composer.changed(handler) | composer.changedInt(key);
                                        Object obj = composer.rememberedValue();

                                        if (insertMode || obj == EmptyComposerSlot.EMPTY) {
                                            // Same caching rule as the column case, but with
                                            // EventAction mode 1.
                                            obj = new EventAction(handler, event, (byte) 1);
                                            composer.updateRememberedValue(obj);
                                        }

                                        Function0 action = (Function0) obj;
                                        Modifier rowItem = po3.a(1.0F).then(SizeModifiers.verticalFill);
                                        DeviceItems.gridItem(state2, id2, type2, action, rowItem, composer, 0);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceGroup(-1162255401);
                                        Modifier spacerModifier = po3.a(1.0F).then(SizeModifiers.verticalFill);
                                        Spacer.spacer(composer, spacerModifier);
                                        composer.endGroup(false);
                                    }

                                    col++;
                                }

                                // Closes the cell-loop group, then the row node.
                                composer.endGroup(false);
                                composer.endGroup(true);
                                row++;
                            }

                            // Closes the row-loop group, the column node and the more-than-six
                            // branch group, in that order.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }

                        // Closes the outer group opened for a non-empty list.
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-243269118);
                        composer.endGroup(false);
                    }
                } else {
                    // The branch's inputs are unchanged, so the previous output is kept.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                // payload holds the screen state; owner is the activity that every callback acts
                // on.
                CategoryUiState categoryUiState = (CategoryUiState) this.payload;
                CleanlinessActivityCompose compose = (CleanlinessActivityCompose) this.owner;
                Padding padding = (Padding) arg1;
                Composer composer = (Composer) arg2;
                int getPadding = ((Integer) arg3).intValue();
                final int defaultInt = CleanlinessActivityCompose.stability;
                // Throws NullPointerException if padding is null.
                padding.getClass();
                // Same flag rule as kind 0: without caller bits, the composer compares padding
                // itself.
                if ((getPadding & 6) == 0) {
                    int flags = composer.changed(padding) ? 4 : 2;
                    getPadding |= flags;
                }

                if (composer.shouldExecute(getPadding & 1, (getPadding & 0x13) != 18)) {
                    // Each callback is cached in its own slot and rebuilt only when the activity
                    // instance changes or the slot is EMPTY. Slots are read in sequence, so
                    // adding, removing or reordering a block shifts every later slot.
                    boolean composeChanged = composer.changedInstance(compose);
                    Object obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        // The byte selects what the handler does on the activity.
                        // CleanlinessActionHandler is used as a no-argument Function0, and
                        // CleanlinessEventHandler as a one-argument Function1.
                        obj = new CleanlinessActionHandler(compose, (byte) 6);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction6 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 14);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction14 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 1);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent1 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 2);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent2 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 3);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent3 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 4);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent4 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 5);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent5 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 6);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent6 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 7);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onFrequencySelected = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 16);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction16 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessEventHandler(compose, (byte) 0);
                        composer.updateRememberedValue(obj);
                    }
                    Function1 onEvent0 = (Function1) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 7);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction7 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 8);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction8 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 9);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction9 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 10);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction10 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 11);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction11 = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 12);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onResetClick = (Function0) obj;

                    composeChanged = composer.changedInstance(compose);
                    obj = composer.rememberedValue();
                    if (composeChanged || obj == EmptyComposerSlot.EMPTY) {
                        obj = new CleanlinessActionHandler(compose, (byte) 13);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onAction13 = (Function0) obj;

                    // Applies the padding from arg1 to the screen's modifier.
                    Modifier paddingMod = PaddingKt.padding(ModifierCompanion.INSTANCE, padding);
                    // The arguments are positional, so the order of the 18 callbacks must match
                    // Screen's parameters.
                    HygieneScreens.Screen(categoryUiState, onAction6, onAction14, onEvent1, onEvent2, onEvent3, onEvent4,
                            onEvent5, onEvent6, onFrequencySelected, onAction16, onEvent0, onAction7, onAction8, onAction9,
                            onAction10, onAction11, onResetClick, onAction13, paddingMod, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 4: {
                // payload is the state read for the checked value and handed to both StateCallback
                // objects; owner is the text shown through SwitchLabel.
                MutableState expanded = (MutableState) this.payload;
                String label = (String) this.owner;
                po3 rowScope = (po3) arg1;
                Composer composer = (Composer) arg2;
                int rowChecked = ((Integer) arg3).intValue();
                int deviceLabel = LoggerDeviceActivityCompose.NO_FLAGS;
                // Throws NullPointerException if rowScope is null.
                rowScope.getClass();

                // Unlike kinds 0, 2 and 7, rowScope is not compared here. Only the caller's bits
                // count, and skipping is considered only when bit 16 is set and bit 1 is clear.
                if (composer.shouldExecute(rowChecked & 1, (rowChecked & 0x11) != 16)) {
                    // No key is checked: the callback is built only while the slot is EMPTY, so it
                    // keeps the expanded object captured on first composition.
                    Object obj = composer.rememberedValue();
                    if (obj == EmptyComposerSlot.EMPTY) {
                        obj = new StateCallback(expanded, (byte) 16);
                        composer.updateRememberedValue(obj);
                    }

                    Function0 toggleDevice = (Function0) obj;
                    ActionBar.render(toggleDevice, null, false, null, null, tc5.b, composer, 1572870, 62);
                    // Unboxes the current value; a null value here throws NullPointerException.
                    boolean checked = (Boolean) expanded.getValue();
                    obj = composer.rememberedValue();
                    if (obj == EmptyComposerSlot.EMPTY) {
                        obj = new StateCallback(expanded, (byte) 17);
                        composer.updateRememberedValue(obj);
                    }

                    Function0 onCheckedChange = (Function0) obj;
                    int panelId = 146376916;
                    // Wraps label for the menu content; rememberLambda keyed by panelId turns it
                    // into the composable passed to MenuComponents.
                    SwitchLabel switchLabel = new SwitchLabel(label, (byte) 3);
                    MenuComponents.render(checked, onCheckedChange, null, 0L, null, null, null, 0L, 0.0F,
                            ComposableLambdas.rememberLambda(panelId, switchLabel, composer), composer, 48, 2044);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 7: {
                // payload is the activity; owner is the state holding the message string.
                TaskActivityCompose compose = (TaskActivityCompose) this.payload;
                MutableState state = (MutableState) this.owner;
                Padding paddingValues = (Padding) arg1;
                Composer composer = (Composer) arg2;
                int flags = ((Integer) arg3).intValue();
                final int DEFAULT_INT = TaskActivityCompose.DEFAULT_INT;
                paddingValues.getClass();
                // Same flag rule as kind 0, applied to paddingValues.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(paddingValues) ? 4 : 2;
                }

                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // A box node covering the padded area, with Center alignment. It is closed by
                    // the endGroup(true) at the end of this branch.
                    Modifier clickMod = PaddingKt.padding(ModifierCompanion.INSTANCE, paddingValues);
                    BoxMeasurePolicy emptyMap = BoxLayout.boxMeasurePolicy(Alignments.Center, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localScope = composer.currentCompositionLocalMap();
                    Modifier localModifier = ModifierMaterializer.materialize(composer, clickMod);
                    ComposeCompanion.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    Integer hashInt = hash;
                    Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, emptyMap);
                    Updater.set(ComposeNodeFactory.setLocalMap, composer, localScope);
                    Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, hashInt);
                    Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                    Updater.set(ComposeNodeFactory.setModifier, composer, localModifier);
                    // The current text from state is passed as the first argument of
                    // NetworkErrorContent.
                    String valueStr = (String) state.getValue();

                    // Two callbacks are keyed on the activity instance: NetworkErrorAction mode 1,
                    // then mode 0. They become the second and third arguments of
                    // NetworkErrorContent.
                    boolean changed = composer.changedInstance(compose);
                    Object cbRetry = composer.rememberedValue();
                    if (changed || cbRetry == EmptyComposerSlot.EMPTY) {
                        cbRetry = new NetworkErrorAction(compose, (byte) 1);
                        composer.updateRememberedValue(cbRetry);
                    }
                    Function1 cbRetry2 = (Function1) cbRetry;

                    changed = composer.changedInstance(compose);
                    Object cbExit = composer.rememberedValue();
                    if (changed || cbExit == EmptyComposerSlot.EMPTY) {
                        cbExit = new NetworkErrorAction(compose, (byte) 0);
                        composer.updateRememberedValue(cbExit);
                    }
                    Function1 cbExit2 = (Function1) cbExit;

                    compose.NetworkErrorContent(valueStr, cbRetry2, cbExit2, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Kinds without a branch, such as 1 or 3, fail at once.
            default: throw new IllegalArgumentException("Unknown ContentLambda2 kind " + kind);
        }
    }
}
