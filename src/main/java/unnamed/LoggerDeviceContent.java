/*
 * Draws two composable blocks for the logger device screen from one Function3 type. The
 * constructor sets a kind that picks either a read-only dropdown text field with its menu or a
 * clickable device card. The three Object fields hold different things per kind, so each branch
 * casts them back to what its constructor stored. Both branches skip their body when the composer
 * says nothing changed. Both build layout nodes in the same way: capture the key hash and locals,
 * start or reuse a node, set its policy, locals, key hash and modifier, emit the children, then
 * close it.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.LoggerDeviceActivityCompose;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class LoggerDeviceContent implements Function3 {
    /**
     * Written only by the two constructors: 0 by the dropdown one and 1 by the card one.
     */
    public final byte kind;
    /**
     * Holds the MutableState of the menu's expanded flag for kind 0, and the EventBuffer of click
     * interactions for kind 1.
     */
    public final Object stateHolder;
    /**
     * Holds the options List for kind 0, and the onClick action for kind 1.
     */
    public final Object dataHolder;
    /**
     * Holds the select callback for kind 0, and the LoggerItem for kind 1.
     */
    public final Object callbackHolder;
    /**
     * Holds the field's text for kind 0; for kind 1 it is the body line under the title, shown
     * only when the item is neither in power save nor faulty.
     */
    public final String primaryText;
    /**
     * Passed into the field's label block for kind 0; for kind 1 it is the last caption line of
     * the normal card details.
     */
    public final String secondaryText;

    /**
     * Card constructor: sets kind 1 and stores the interactions, the click action and the item in
     * the three holder fields, in that order.
     */
    public LoggerDeviceContent(EventBuffer eventBuffer, Function0 onClick, LoggerItem loggerItem, String str, String str2) {
        this.kind = 1;
        this.stateHolder = eventBuffer;
        this.dataHolder = onClick;
        this.callbackHolder = loggerItem;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    // kind 0 draws the dropdown field, any other kind draws the logger device card.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
        Object callbackHolder = this.callbackHolder;
        Object dataHolder = this.dataHolder;
        Object stateHolder = this.stateHolder;
        switch (kind) {
            case 0:
                {
                    MutableState expanded = (MutableState) stateHolder;
                    List options = (List) dataHolder;
                    Function1 onSelect = (Function1) callbackHolder;
                    hf1 scope = (hf1) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // For a null scope, getClass throws NullPointerException before anything is
                    // composed.
                    scope.getClass();
                    // When the caller left the low two bits clear, the composer is asked whether
                    // scope changed, and bit 8 picks changedInstance over changed. For flags 0,
                    // changed(scope) is called and 4 is ORed in if it reports a change, otherwise
                    // 2.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
                    }
                    // The second argument is false only when bits 0, 1 and 4 read exactly 18, for
                    // example flags 18. Otherwise the body runs unless the composer elects to
                    // skip.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        Modifier anchorModifier = scope.b(SizeModifiers.horizontalFill, "PrimaryNotEditable");
                        // The button background color is read three times and placed into three
                        // separate slots of the color set, next to the fixed accent and muted
                        // values.
                        long buttonColor = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long accent = LongValue.accent;
                        long muted = LongValue.muted;
                        long buttonColor2 = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        long buttonColor3 = ColorAndTextUtils.getComposeColor(R.color.button_background, composer);
                        FieldColors colors = FieldColorDefaults.colors(0L, 0L, 0L, ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), ThemeColors.backgroundColor(0L, composer, 1),
                                ThemeColors.backgroundColor(0L, composer, 1), buttonColor3, buttonColor, accent, accent, muted, 0L,
                                0L, 0L, buttonColor2, accent, 0L, composer, 2122286607);
                        Object rememberedChange = composer.rememberedValue();
                        // The value-change handler is created only while the slot is empty, so
                        // later recompositions reuse the first instance.
                        if (rememberedChange == empty) {
                            rememberedChange = new d2((byte) 20);
                            composer.updateRememberedValue(rememberedChange);
                        }
                        Function1 onValueChange = (Function1) rememberedChange;
                        // secondaryText goes into the label block and the expanded state into the
                        // trailing icon block; both are remembered under fixed keys.
                        ComposableBlock label = ComposableLambdas.rememberLambda(797874638, new LabelContent(secondaryText, (byte) 10), composer);
                        ComposableBlock trailingIcon = ComposableLambdas.rememberLambda(-1434907029, new qf4(expanded, (byte) 4), composer);
                        e26.a(primaryText, onValueChange, anchorModifier, false, true, null, label, null, trailingIcon, null,
                                null, null, false, 0, 0, null, colors, composer, 806903856, 0, 4193704);
                        // The menu gets the current value of the expanded state at this
                        // composition.
                        boolean isExpanded = (Boolean) expanded.getValue();
                        Object rememberedDismiss = composer.rememberedValue();
                        // The dismiss action wraps the same expanded state, so it is made once and
                        // not rebuilt on each composition.
                        if (rememberedDismiss == empty) {
                            rememberedDismiss = new ExpandToggle(expanded, (byte) 9);
                            composer.updateRememberedValue(rememberedDismiss);
                        }
                        // options is cast to ArrayList here, so the dropdown constructor must
                        // receive an ArrayList, or this throws ClassCastException. The menu items
                        // get the same onSelect and expanded state.
                        scope.a(isExpanded, (Function0) rememberedDismiss, null, null, false, null,
                                ThemeColors.backgroundColor(0L, composer, 1), 0.0F,
                                ComposableLambdas.rememberLambda(1688771442, new rf0((ArrayList) options, onSelect, expanded, (byte) 1), composer),
                                composer, 48, 6 | changedFlags << 3 & 0x70, 956);
                    } else {
                        // Skipping leaves this group's earlier output in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    EventBuffer interactions = (EventBuffer) stateHolder;
                    Function0 onClick = (Function0) dataHolder;
                    LoggerItem loggerItem = (LoggerItem) callbackHolder;
                    CardContentScope scope = (CardContentScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    int noFlags = LoggerDeviceActivityCompose.NO_FLAGS;
                    scope.getClass();
                    // Here the skip test masks bits 0 and 4, and it is false only when they read
                    // exactly 16.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        Color2 fillWidth = SizeModifiers.horizontalFill;
                        // The whole row is the click target: the full-width modifier is made
                        // clickable with the shared interactions and onClick, then padded by 12 on
                        // all sides.
                        Modifier rowModifier = PaddingKt.paddingAll(Clickables.clickable(fillWidth, false, null, interactions, onClick, 7), 12.0F);
                        Alignment rowAlignment = Alignments.CenterVertically;
                        // The row spaces its children 12 apart and centers them vertically.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, new AppLog((byte) 2)), rowAlignment, composer, 54);
                        // The key hash and the current locals are captured before the node starts,
                        // then applied to the node together with the measure policy and the
                        // materialized modifier.
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        // Each startReusableNode in this branch is closed by a later
                        // endGroup(true); this one, for the row, is closed by the last of them.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                        Updater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
                        Updater.set(setLocalMap, composer, rowLocals);
                        Integer boxedKeyHash = rowKeyHash;
                        NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
                        Updater.set(setKeyHash, composer, boxedKeyHash);
                        NodeSetter applyKeyHash = ComposeNodeFactory.applyCompositeKeyHash;
                        Updater.init(composer, applyKeyHash);
                        NodeSetter setModifier = ComposeNodeFactory.setModifier;
                        Updater.set(setModifier, composer, rowMaterialized);
                        // A box anchored at top start holds the device drawable and, when a status
                        // applies, a small badge over it.
                        BoxMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier boxMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocalMap, composer, boxLocals);
                        Updater.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        Updater.set(setModifier, composer, boxMaterialized);
                        ng3 boxScope = ng3.Y;
                        // The drawable is drawn 40 square in the content color.
                        ResourcePainter thermometer = PainterResources.load(R.drawable.ic_icon_lampotila_nega, composer, 6);
                        Modifier iconSize = SizeModifiers.square(modifierCompanion, 40.0F);
                        long contentColor = LongValue.content;
                        IconComposables.icon(thermometer, null, iconSize, contentColor, composer, 3512, 0);
                        boolean powerSave = loggerItem.isPowerSave;
                        boolean faulty = loggerItem.isFaulty;
                        // With neither flag set, the badge group is still opened and closed under
                        // its own key, so the group structure stays balanced whichever branch
                        // runs.
                        if (!powerSave && !faulty) {
                            composer.startReplaceGroup(-1150349076);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1150946818);
                            VectorImage statusIcon;
                            // Power save wins over faulty: when both flags are set, only the power
                            // icon, the accent tint and the power save subtitle appear.
                            if (powerSave) {
                                statusIcon = PowerIconCache.icon;
                                // The power icon path is built on first use and cached.
                                if (statusIcon == null) {
                                    // PowerIconCache.icon is a static field, so once built, the
                                    // same image is shared by every card.
                                    VectorImageBuilder iconBuilder = new VectorImageBuilder("Filled.PowerSettingsNew", 24.0F, 24.0F, 24.0F,
                                            24.0F, 0L, 0, false, 96);
                                    int fillType = PathFillTypes.defaultType;
                                    SolidBrush fill = new SolidBrush(LongValue.fill);
                                    PathBuilder path = new PathBuilder();
                                    path.moveTo(13.0F, 3.0F);
                                    path.horizontalLineToRelative(-2.0F);
                                    path.verticalLineToRelative(10.0F);
                                    path.horizontalLineToRelative(2.0F);
                                    path.lineTo(13.0F, 3.0F);
                                    path.close();
                                    path.moveTo(17.83F, 5.17F);
                                    path.lineToRelative(-1.42F, 1.42F);
                                    // Absolute curves are appended straight to path.nodes, the
                                    // same list the builder methods extend, so they land in order
                                    // between the relative commands.
                                    CurveToNode curve = new CurveToNode(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                                    ArrayList nodes = path.nodes;
                                    nodes.add(curve);
                                    path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                                    path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                                    path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                                    path.lineTo(6.17F, 5.17F);
                                    nodes.add(new CurveToNode(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F));
                                    path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                                    path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                                    path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                                    path.close();
                                    // The whole node list is added as one filled path before the
                                    // image is built.
                                    VectorImageBuilder.addPath(iconBuilder, nodes, fill);
                                    statusIcon = iconBuilder.build();
                                    PowerIconCache.icon = statusIcon;
                                }
                            } else {
                                statusIcon = FaultIcon.get();
                            }
                            // The badge modifier takes a 20 square size with TopEnd alignment, a
                            // background in the theme background color rounded by 10, and padding
                            // of 2. The tint is accent for power save and muted for faulty.
                            IconComposables.icon(statusIcon, null,
                                    PaddingKt.paddingAll(Backgrounds.background(boxScope.a(SizeModifiers.square(modifierCompanion, 20.0F), Alignments.TopEnd),
                                            ThemeColors.backgroundColor(0L, composer, 1), GoKt.rounded(10.0F)), 2.0F),
                                    powerSave ? LongValue.accent : LongValue.muted, composer, 48, 0);
                            composer.endGroup(false);
                        }
                        // Closes the box node, leaving the row as the open node.
                        composer.endGroup(true);
                        // The text column takes weight 1, so it fills the row width left over
                        // after the box.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        // The column's lines are spaced 6 apart and aligned to the start.
                        KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(6.0F, new AppLog((byte) 2)), Alignments.Start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, columnPolicy);
                        Updater.set(setLocalMap, composer, columnLocals);
                        Updater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        Updater.set(setModifier, composer, columnMaterialized);
                        String address;
                        // The title starts with the address stripped of colons and cut to its last
                        // 4 characters, then two spaces, then the device name, or the nickname
                        // when the name is empty. For example, AA:BB:CC:DD:EE:FF with an empty
                        // name and nickname Lab gives "EEFF  Lab". A stripped address of 4 or
                        // fewer characters is kept whole.
                        StringBuilder builder = new StringBuilder((address = StringsKt.replace(loggerItem.address, ":", "", false)).length() > 4
                                ? StringsKt.takeLast(address, 4) : address).append("  ");
                        String deviceName = loggerItem.deviceName;
                        String title = builder.append(deviceName.length() == 0 ? loggerItem.deviceNickname : deviceName).toString();
                        CompositionLocal typographyKey = TypographyLocal.KEY;
                        TextComposables.text(title, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographySet) composer.consume(typographyKey)).titleStyle, composer, 384, 0, 131066);
                        // Below the title exactly one of three bodies appears, in this order of
                        // precedence: the power save notice, the fault notice, or the normal
                        // details.
                        if (powerSave) {
                            composer.startReplaceGroup(221017703);
                            // The power save notice uses the subtitle style and the content color
                            // at 0.8 alpha.
                            TextComposables.text(StringResources.stringResource(R.string.dialog_power_save_mode_title, composer), null,
                                    LongValue.withAlpha(0.8F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypographySet) composer.consume(typographyKey)).subtitleStyle, composer, 384, 0, 131066);
                            composer.endGroup(false);
                        } else if (faulty) {
                            composer.startReplaceGroup(221375970);
                            String faultTitle = StringResources.stringResource(R.string.dialog_device_faulty_title, composer);
                            // The fault notice uses the logger_fault_text color at 0.9 alpha, bold
                            // weight and the subtitle style.
                            long faultColor = LongValue.withAlpha(0.9F, ColorAndTextUtils.getComposeColor(R.color.logger_fault_text, composer));
                            TextStyle subtitleStyle = ((TypographySet) composer.consume(typographyKey)).subtitleStyle;
                            TextComposables.text(faultTitle, null, faultColor, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                                    composer, 1572864, 0, 131002);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(221794749);
                            TextStyle bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
                            // The normal details start with primaryText in the body style.
                            TextComposables.text(primaryText, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384,
                                    0, 131066);
                            // packetsReceived is counted by its set bits, and totalPackets is
                            // shown plus one: packetsReceived 0b1011 with totalPackets 4 formats
                            // as 3 and 5.
                            String packetsInfo = StringResources.stringResource(R.string.text_packets_info,
                                    new Object[]{Integer.bitCount(loggerItem.packetsReceived), loggerItem.totalPackets + 1}, composer);
                            TextStyle captionStyle = ((TypographySet) composer.consume(typographyKey)).captionStyle;
                            TextComposables.text(packetsInfo, null, LongValue.withAlpha(0.8F, contentColor), 0L, null, 0L, null, 0L, 0, false, 0,
                                    0, captionStyle, composer, 384, 0, 131066);
                            TextStyle captionStyle2 = ((TypographySet) composer.consume(typographyKey)).captionStyle;
                            // secondaryText follows as a caption in full content color, unlike the
                            // packets line at 0.8 alpha.
                            TextComposables.text(secondaryText, null, contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer,
                                    384, 0, 131066);
                            // The icon buttons sit in their own row, spaced 16 apart and centered
                            // vertically.
                            RowMeasurePolicy indicatorPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0F, new AppLog((byte) 2)),
                                    Alignments.CenterVertically, composer, 6);
                            int indicatorKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap indicatorLocals = composer.currentCompositionLocalMap();
                            Modifier indicatorMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, composer, indicatorPolicy);
                            Updater.set(setLocalMap, composer, indicatorLocals);
                            Updater.setCompositeKeyHash(indicatorKeyHash, composer, setKeyHash, composer, applyKeyHash);
                            Updater.set(setModifier, composer, indicatorMaterialized);
                            // The first button appears only when temperatureHighLimit is below
                            // 150, and the second only when temperatureLowLimit is above -35. Each
                            // branch opens its own keyed group, whether a button is shown or not.
                            if (loggerItem.temperatureHighLimit < 150.0F) {
                                composer.startReplaceGroup(460083560);
                                Object rememberedAction = composer.rememberedValue();
                                if (rememberedAction == empty) {
                                    // Each button's action is remembered in its own slot, so it is
                                    // created only on first composition; the icon block receives
                                    // the item and a distinct byte.
                                    rememberedAction = new StaticAction((byte) 18);
                                    composer.updateRememberedValue(rememberedAction);
                                }
                                IconButtons.iconButton((Function0) rememberedAction,
                                        ComposableLambdas.rememberLambda(103188524, new LoggerStatusIcon(loggerItem, (byte) 0), composer), null, false,
                                        null, null, null, null, composer, 54);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(460218100);
                                composer.endGroup(false);
                            }
                            if (loggerItem.temperatureLowLimit > -35.0F) {
                                composer.startReplaceGroup(460286889);
                                Object rememberedAction = composer.rememberedValue();
                                if (rememberedAction == empty) {
                                    rememberedAction = new StaticAction((byte) 19);
                                    composer.updateRememberedValue(rememberedAction);
                                }
                                IconButtons.iconButton((Function0) rememberedAction,
                                        ComposableLambdas.rememberLambda(-910910429, new LoggerStatusIcon(loggerItem, (byte) 1), composer), null, false,
                                        null, null, null, null, composer, 54);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(460420468);
                                composer.endGroup(false);
                            }
                            // Closes the icon button row, returning to the column.
                            composer.endGroup(true);
                            // The yd3.b content is added across the full width only for a new
                            // device that has not yet received all packets.
                            if (loggerItem.newDevice && !loggerItem.allPacketsReceived) {
                                composer.startReplaceGroup(223475817);
                                yd3.b(fillWidth, 0L, 0L, 0, 0.0F, composer, 6);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(223586332);
                                composer.endGroup(false);
                            }
                            // Closes the replace group of the normal details branch.
                            composer.endGroup(false);
                        }
                        // These two calls close the column node and then the row node, the reverse
                        // of the order in which they were opened.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Dropdown constructor: sets kind 0, and takes the two strings first, unlike the card
     * constructor, which takes them last.
     */
    public LoggerDeviceContent(String str, String str2, MutableState expanded, List options, Function1 onSelect) {
        this.kind = 0;
        this.primaryText = str;
        this.secondaryText = str2;
        this.stateHolder = expanded;
        this.dataHolder = options;
        this.callbackHolder = onSelect;
    }
}
