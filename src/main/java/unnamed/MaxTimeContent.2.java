/*
 * Composes, when the composer says it must, a column holding a strip as tall as the top window
 * insets in the theme's background color, then a top bar whose navigation icon runs onBack and
 * whose title shows the given text. The column node is created or reused and given its measure
 * policy, locals, key hash and modifier before its children are emitted, and closed afterwards.
 */
package unnamed;

// MaxTimeContent's default kind: a top bar (a strip padded by the top insets over a bar with a back
// icon and a title) that nothing in the program builds; the chart screen builds only kind 0, the
// tracking time dialog's fields, and its own top bar. Moved out of the build from MaxTimeContent.
public final class MaxTimeContent {
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            default:
                {
                    Function0 onBack = (Function0) firstValue;
                    String title = (String) secondValue;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // The second argument is false only when the low two bits of changedFlags are
                    // exactly 2 (for example flags 6); otherwise the group is composed.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        ColumnInfo columnPolicy = ColumnHelper.policy(ChartHolder.topArrangement, Alignments.columnAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        NodeOwner.COMPANION.getClass();
                        NodeFactory constructor = NodeCompanion.constructor;
                        composer.startReusableNode();
                        // A new node is made only while the composition is inserting; otherwise
                        // the existing node is reused, and the setters below update it either way.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeCompanion.setMeasurePolicy, composer, columnPolicy);
                        Updater.set(NodeCompanion.setLocalMap, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        Updater.set(NodeCompanion.setKeyHash, composer, boxedKeyHash);
                        Updater.init(composer, NodeCompanion.applyKeyHash);
                        Updater.set(NodeCompanion.setModifier, composer, materialized);
                        WeakHashMap insetViews = WindowInsetsHolder.viewMap;
                        Boxes.emptyBox(Backgrounds.background(InsetPadding.pad(modifierCompanion, ChartStyles.current(composer).topInsets).then(SizeModifiers.horizontalFill),
                                ThemeColors.backgroundColor(0L, composer, 1), DividerShapes.line), composer, 0);
                        // The bar takes no insets of its own, since the strip above already covers
                        // the top insets.
                        ZeroInsets insets = new ZeroInsets();
                        long contentColor = LongValue.content;
                        BarColors barColors = TopBarColorDefaults.colors(hours, 0L, minutes, contentColor, composer, 38);
                        // The fixed keys let recomposition keep the same remembered icon and title
                        // lambdas.
                        ComposableBlock navigationIcon = ComposableLambdas.rememberLambda(298721870, new ChartLambda(onBack, (byte) 10), composer);
                        ComposableBlock titleContent = ComposableLambdas.rememberLambda(448585669, new LabelLambda(title, (byte) 6), composer);
                        TopBarComponents.bar(EllipsisOffsets.sizeSmall, null, navigationIcon, titleContent, 0.0F, insets, barColors, composer, 3462, 146);
                        // Closes the node opened by startReusableNode; the two calls must stay
                        // paired.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
