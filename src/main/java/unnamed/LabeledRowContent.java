/*
 * Composes a padded box whose height is limited to the given value and whose measure policy is an
 * IconLabelMeasurePolicy. Its single child is a row tagged with the layout id "label" that hosts
 * the supplied content. The content runs inside that row with a boxed zero as its flags. Nodes
 * open and close in nested order: box, then row, then both are closed in reverse.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class LabeledRowContent implements Function2 {
    public final float height;
    public final PaddingSpec padding;
    public final ComposableBlock content;

    public LabeledRowContent(float height, PaddingSpec padding, long unusedFirst, ComposableBlock content, long unusedSecond) {
        this.height = height;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Integer zero = 0;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Limits the box height to between 0 and height, then adds the given padding.
            Modifier boxModifier = PaddingModifiers.padding(SizeModifiers.heightRange(0.0F, this.height, 1), this.padding);
            // The measure policy has no keys, so it is created once on first composition and
            // reused from the slot afterwards.
            Object slot = composer.rememberedValue();
            if (slot == EmptyComposerSlot.EMPTY) {
                slot = new IconLabelMeasurePolicy();
                composer.updateRememberedValue(slot);
            }
            IconLabelMeasurePolicy policy = (IconLabelMeasurePolicy) slot;

            int key = CompositionKeys.currentKey(composer);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setPolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setPolicy, composer, policy);
            NodeSetter setLocals = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocals, composer, locals);
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            // Writes the composite key hash only while inserting or when the stored value differs
            // from the current key, so an unchanged key causes no node update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
                Updater.updateKeyHash(key, composer, key, setKeyHash);
            }

            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, boxMaterialized);
            // This empty replace group, and the one after the row, emit nothing but keep the group
            // structure fixed.
            composer.startReplaceGroup(-410471693);
            composer.endGroup(false);
            Modifier labelModifier = IndicatorsKt.layoutId(ModifierCompanion.INSTANCE, "label");
            StaticDefaults defaults = LabelDefaults.DEFAULTS;
            // The row gets 8 horizontal and 0 vertical padding; its content starts at the start
            // edge and is centered vertically.
            Modifier paddedLabel = PaddingModifiers.paddingSymmetric(labelModifier, 8.0F, 0.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 54);
            int rowKey = CompositionKeys.currentKey(composer);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, paddedLabel);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                Updater.updateKeyHash(rowKey, composer, rowKey, setKeyHash);
            }

            Updater.set(setModifier, composer, rowMaterialized);
            // The content is invoked with the boxed zero as its flags argument.
            this.content.apply(composer, zero);
            // Closes the row node; the final endGroup(true) below closes the box.
            composer.endGroup(true);
            composer.startReplaceGroup(-409588813);
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
