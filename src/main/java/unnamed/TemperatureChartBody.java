/*
 * Renders the temperature chart screen's body for one LoggerItem inside the padding it receives,
 * as one layout node whose children use a 12 spacing. Children come in this order: a title from
 * the device name and nickname, the chart fed by dateState, an optional time control with its
 * tracking-time dialog, the confirm, reject and cancel controls, a bottom inset spacer, and a
 * comment dialog while confirmState holds a Pair. The lambdas handed to these children live in the
 * composer's remembered slots and are rebuilt only on the first pass or when their inputs change.
 * dateState and confirmState are shared with the loader and action objects built here.
 */
package unnamed;

import android.content.Context;

import com.beltetec.ioliving.instant.R;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class TemperatureChartBody implements Function3 {
    public final Context context;
    public final TemperatureChartActivityCompose activity;
    public final float leftPadding;
    public final float rightPadding;
    public final LoggerItem entry;
    public final Long startTime;
    public final String label;
    public final boolean enabled;
    public final MutableState dateState;
    public final MutableState confirmState;

    public TemperatureChartBody(final Context context, final TemperatureChartActivityCompose activity, final float leftPadding, final float rightPadding, final LoggerItem entry, final Long startTime, final String label, final boolean enabled, final MutableState dateState, final MutableState confirmState) {
        this.context = context;
        this.activity = activity;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.entry = entry;
        this.startTime = startTime;
        this.label = label;
        this.enabled = enabled;
        this.dateState = dateState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Padding paddingValues = (Padding)o;
        final Composer composer = (Composer)o2;
        int n2 = (int)o3;
        final int defaultState = TemperatureChartActivityCompose.NO_FLAGS;
        // When both 0x6 bits are clear, the padding's changed state is worked out here and
        // recorded as 4 when it changed or 2 when it is the same.
        if ((n2 & 0x6) == 0x0) {
            n2 |= (composer.changed(paddingValues) ? 4 : 2);
        }
        // With n2 = 4, masking by 0x13 gives 4, which is not 0x12, so the second argument is true.
        // With n2 = 0x12 (bit 0x10 set and the padding the same), it is false. When shouldExecute
        // returns false, the else branch skips to the group end.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final ModifierCompanion c = ModifierCompanion.INSTANCE;
            // The incoming padding is applied first, then fill in both directions, then a
            // rectangle background in R.color.background, so the background stays inside the
            // padding passed in.
            final Modifier modifier = Backgrounds.background(PaddingKt.padding(c, paddingValues).then(SizeModifiers.bothFill), ColorAndTextUtils.getComposeColor(R.color.background, composer), BasicShapes.RECTANGLE);
            final float a = DimensionResources.dimension(R.dimen.activity_horizontal_margin, composer);
            final float a1 = DimensionResources.dimension(R.dimen.activity_horizontal_margin, composer);
            // The inner margins come after the background, so the children sit inset while the
            // background still reaches the padded edges. The horizontal margin is used twice,
            // around the vertical margin, and the fourth value is 0.
            final Modifier paddedModifier = PaddingKt.paddingEach(modifier, a, DimensionResources.dimension(R.dimen.activity_vertical_margin, composer), a1, 0.0f);
            final KeyedPair measurePolicy = ThemeDefaults.rememberKeyedPair(new SpacedArrangement(12.0f, new AppLog((byte)2)), Alignments.Start, composer, 6);
            // The compound key hash, the current locals and the materialized modifier are taken
            // before the node starts, then written into it by the setters below.
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap m = composer.currentCompositionLocalMap();
            final Modifier modifier2 = ModifierMaterializer.materialize(composer, paddedModifier);
            ComposeCompanion.INSTANCE.getClass();
            final NodeConstructor constructor = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            // On an inserting pass a new node is built from the constructor; otherwise the
            // existing node is reused, and either way the setters then bring it up to date.
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter c2 = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(c2, composer, measurePolicy);
            final NodeSetter d = ComposeNodeFactory.setLocalMap;
            Updater.set(d, composer, m);
            final NodeSetter f = ComposeNodeFactory.setCompositeKeyHash;
            final Integer value = hashCode;
            Updater.set(f, composer, value);
            final NodeSetter g = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, g);
            final NodeSetter c3 = ComposeNodeFactory.setModifier;
            Updater.set(c3, composer, modifier2);
            final LoggerItem entry = this.entry;
            // The title is the device name with its first letter capitalized, a space, then the
            // nickname. For example, "probe" and "Fridge" give "Probe Fridge", and a null nickname
            // is appended as the text null.
            final String string = new StringBuilder(StringsKt.capitalize(entry.deviceName)).append(" ").append(entry.deviceNickname).toString();
            final Context context = this.context;
            TextComposables.text(string, null, ColorInterpolator.fromArgb(context.getColor(R.color.text)), 0L, null, 0L, new jh4(5), 0L, 0, false, 0, 0, null, composer, 0, 0, 261114);
            final MutableState state = this.dateState;
            final List list = (List)state.getValue();
            final String address = entry.address;
            final float temperatureLowLimit = entry.temperatureLowLimit;
            final float temperatureHighLimit = entry.temperatureHighLimit;
            final int measurementInterval = entry.measurementInterval;
            final TemperatureChartActivityCompose activity = this.activity;
            // The chart takes the list read from dateState at this point, together with the
            // entry's address, low and high limits and measurement interval.
            activity.TemperatureChart(list, this.leftPadding, this.rightPadding, address, temperatureLowLimit, temperatureHighLimit, measurementInterval, composer, 6);
            final int sensorIndex = activity.sensorIndex;
            final EmptyComposerSlot a6 = EmptyComposerSlot.EMPTY;
            // When sensorIndex is 4, neither the time control nor its dialog is emitted. Each arm
            // opens and closes its own keyed group, so both leave the group stack balanced.
            if (sensorIndex != 4) {
                composer.startReplaceGroup(-1808428645);
                Object value2;
                // This Boolean state is remembered across passes and starts FALSE. It decides
                // whether the tracking-time dialog shows, and every StateSetterAction made in this
                // branch receives it.
                if ((value2 = composer.rememberedValue()) == a6) {
                    value2 = StateUtils.createCompleted(Boolean.FALSE);
                    composer.updateRememberedValue(value2);
                }
                final MutableState mutableStateHolder = (MutableState)value2;
                Object value3;
                // Built once and then reused, since its only input is the remembered state itself.
                if ((value3 = composer.rememberedValue()) == a6) {
                    value3 = new StateSetterAction(mutableStateHolder, (byte)1);
                    composer.updateRememberedValue(value3);
                }
                final Function0 invoke = (Function0)value3;
                final Color2 horizontalFill = SizeModifiers.horizontalFill;
                final p43 a2 = ButtonDefaults.a;
                rh6.a(invoke, horizontalFill, false, null, ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_time_background, composer), ColorAndTextUtils.getComposeColor(R.color.button_time_text, composer), 0L, 0L, composer, 12), null, null, null, ChartComposableSingletons.timeButtonLabel, composer, 805306422, 492);
                if ((Boolean)mutableStateHolder.getValue()) {
                    composer.startReplaceGroup(-1807763478);
                    final Long startTime = this.startTime;
                    long longValue = 0L;
                    if (startTime != null) {
                        longValue = startTime;
                    }
                    // The elapsed span is trackingStopped minus startTime, with a null startTime
                    // counted as 0. It is split into whole hours and leftover minutes: 5400 gives
                    // 1 and 30, 59 gives 0 and 0, and a negative span gives negative parts.
                    final long n3 = entry.trackingStopped - longValue;
                    final long n4 = n3 / 3600L;
                    final long n5 = n3 % 3600L / 60L;
                    final boolean changed = composer.changedInstance(entry);
                    final boolean changed2 = composer.changedLong(longValue);
                    final boolean changed3 = composer.changedInstance(context);
                    final String s = this.label;
                    // The loader is rebuilt when the entry, the start value, the context, the
                    // label or the activity changes. The | operators make every changed check run
                    // rather than stopping at the first true one.
                    final boolean changed4 = changed | changed2 | changed3 | composer.changed(s);
                    final boolean changed5 = changed4 | composer.changedInstance(activity);
                    final Object m2 = composer.rememberedValue();
                    Object o5;
                    if (changed5 || m2 == a6) {
                        final TemperatureDataLoader temperatureDataLoader = new TemperatureDataLoader(entry, longValue, context, s, activity, state, mutableStateHolder);
                        composer.updateRememberedValue(temperatureDataLoader);
                        o5 = temperatureDataLoader;
                    }
                    else {
                        o5 = m2;
                    }
                    final Function2 composableLambda = (Function2)o5;
                    Object value4;
                    if ((value4 = composer.rememberedValue()) == a6) {
                        value4 = new StateSetterAction(mutableStateHolder, (byte)2);
                        composer.updateRememberedValue(value4);
                    }
                    final Function0 invoke2 = (Function0)value4;
                    // The dialog receives the hours, the minutes, the remembered loader and a
                    // second StateSetterAction on the same Boolean state; the flag 3072 is passed
                    // through unchanged.
                    activity.TrackingTimeDialog(n4, n5, composableLambda, invoke2, composer, 3072);
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(-1805759793);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1805734001);
                composer.endGroup(false);
            }
            // The confirm, reject and cancel calls all share this negated enabled flag, so a
            // screen built with enabled false passes true to each.
            final boolean not = !this.enabled;
            final Color2 horizontalFill2 = SizeModifiers.horizontalFill;
            final p43 a4 = ButtonDefaults.a;
            final ButtonColors a5 = ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_background, composer), ColorAndTextUtils.getComposeColor(R.color.button_text, composer), 0L, 0L, composer, 12);
            final boolean changed6 = composer.changedInstance(entry);
            final Object m3 = composer.rememberedValue();
            final MutableState src = this.confirmState;
            Object o6;
            if (changed6 || m3 == a6) {
                // The confirm and reject actions are both ItemStateAction on the entry and
                // confirmState, told apart only by the byte 0 or 1. Each is rebuilt only when the
                // entry instance changes.
                final ItemStateAction itemStateAction = new ItemStateAction(entry, src, (byte)0);
                composer.updateRememberedValue(itemStateAction);
                o6 = itemStateAction;
            }
            else {
                o6 = m3;
            }
            rh6.a((Function0)o6, horizontalFill2, not, null, a5, null, null, null, ChartComposableSingletons.confirmButtonLabel, composer, 805306416, 488);
            final ButtonColors a7 = ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_reject_background, composer), ColorAndTextUtils.getComposeColor(R.color.button_reject_text, composer), 0L, 0L, composer, 12);
            final boolean changed7 = composer.changedInstance(entry);
            final Object m4 = composer.rememberedValue();
            Object o7;
            if (changed7 || m4 == a6) {
                final ItemStateAction itemStateAction2 = new ItemStateAction(entry, src, (byte)1);
                composer.updateRememberedValue(itemStateAction2);
                o7 = itemStateAction2;
            }
            else {
                o7 = m4;
            }
            rh6.a((Function0)o7, horizontalFill2, not, null, a7, null, null, null, ChartComposableSingletons.rejectButtonLabel, composer, 805306416, 488);
            // Only the cancel entry adds 8 in one padding slot on top of the full-width modifier,
            // which spaces it from what follows.
            final Modifier paddingEachDefaults = PaddingKt.paddingEachDefaults(horizontalFill2, 0.0f, 0.0f, 0.0f, 8.0f, 7);
            final ButtonColors a8 = ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_cancel_background, composer), ColorAndTextUtils.getComposeColor(R.color.button_cancel_text, composer), 0L, 0L, composer, 12);
            // The cancel action holds both the entry and the activity, so a change in either one
            // rebuilds it.
            final boolean changed8 = composer.changedInstance(entry) | composer.changedInstance(activity);
            final Object m5 = composer.rememberedValue();
            Object o8;
            if (changed8 || m5 == a6) {
                final ItemActivityAction itemActivityAction = new ItemActivityAction(entry, activity, (byte)4);
                composer.updateRememberedValue(itemActivityAction);
                o8 = itemActivityAction;
            }
            else {
                o8 = m5;
            }
            rh6.a((Function0)o8, paddingEachDefaults, not, null, a8, null, null, null, ChartComposableSingletons.cancelButtonLabel, composer, 805306416, 488);
            final WeakHashMap w = WindowInsetsHolder.viewMap;
            final ValueItem e = WindowInsetsAccess.current(composer).systemBars;
            // The spacer is sized with windowInsetsBottomHeight from the current systemBars
            // insets, so the controls above it keep clear of that area.
            Spacer.spacer(composer, InsetsModifiers.windowInsetsBottomHeight(ModifierCompanion.INSTANCE, e));
            final Pair valuePair = (Pair)src.getValue();
            // confirmState holds either null or a Pair, and the comment dialog is emitted only for
            // a Pair. Its second value must be a non-null Boolean; otherwise the cast or the
            // unboxing throws.
            if (valuePair == null) {
                composer.startReplaceGroup(-1803560344);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-1803560343);
                final boolean booleanValue = (Boolean)valuePair.getSecond();
                final ArrayList members = activity.cachedItems;
                // cachedItems must already be set when this runs; if it is null, an
                // uninitialized-property exception naming members is thrown.
                if (members == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("members");
                    throw null;
                }
                // The dialog lambda is rebuilt when the activity or the Pair's flag changes. Its
                // companion StateSetterAction below is built once, since it depends only on
                // confirmState.
                final boolean changed9 = composer.changedInstance(activity) | composer.changedBoolean(booleanValue);
                final Object m6 = composer.rememberedValue();
                Object o9;
                if (changed9 || m6 == a6) {
                    final ComposeLambda composeLambda = new ComposeLambda(activity, booleanValue, src, (byte)3);
                    composer.updateRememberedValue(composeLambda);
                    o9 = composeLambda;
                }
                else {
                    o9 = m6;
                }
                final Function2 composableLambda2 = (Function2)o9;
                final Object m7 = composer.rememberedValue();
                Object o10;
                if (m7 == a6) {
                    o10 = new StateSetterAction(src, (byte)0);
                    composer.updateRememberedValue(o10);
                }
                else {
                    o10 = m7;
                }
                final Function0 invoke3 = (Function0)o10;
                activity.RejectCommentDialog(members, composableLambda2, invoke3, composer, 384);
                composer.endGroup(false);
            }
            // Closes the node opened with startReusableNode; every group started in between has
            // been closed by this point.
            composer.endGroup(true);
        }
        else {
            // When no work is needed, skipping to the group end leaves the earlier output in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
