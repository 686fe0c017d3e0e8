/*
 * Composable lambda whose body is chosen by kind, which each constructor fixes. Kind 0 builds a
 * column for the cleanliness screen: first a background box covering the status-bar inset area,
 * then a top app bar coloured from firstValue and secondValue, with remembered navigation and
 * action slots. Kind 1 only calls TrackingTimeDialog on the chart activity, passing the two long
 * values and the captured content and dismiss callbacks. The generic fields activity, firstCapture
 * and secondCapture are cast back to the right types for the current kind inside invoke. A
 * mismatch would therefore fail with ClassCastException.
 */
package unnamed;

import com.beltetec.ioliving.ui.CleanlinessActivityCompose;
import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    // 0: cleanliness top bar, 1: tracking time dialog
    public final byte kind;
    /**
     * Kind 0 passes this and secondValue as colours to TopBarDefaults.colors. Kind 1 passes both
     * to TrackingTimeDialog.
     */
    public final long firstValue;
    public final long secondValue;
    public final HostContext activity;
    /**
     * Kind 0 stores the MutableState and title string here. Kind 1 stores the content Function2
     * and dismiss Function0.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Kind 0 constructor. The state and title are captured for the remembered actions slot.
     */
    public ComposeContentLambda3(long firstValue, long secondValue, CleanlinessActivityCompose activity, MutableState state, String title) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.activity = activity;
        this.firstCapture = state;
        this.secondCapture = title;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CleanlinessActivityCompose cleanlinessActivity = (CleanlinessActivityCompose) this.activity;
                MutableState state = (MutableState) this.firstCapture;
                String title = (String) this.secondCapture;
                Composer composer = (Composer) arg;
                int changedFlags = (Integer) changed;
                int stability = CleanlinessActivityCompose.stability;
                // Composition runs only when shouldExecute accepts bit 0 of the change flags. The
                // second argument is false only when the low two bits are exactly 2. Otherwise the
                // group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(Arrangements.Top, Alignments.Start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localValues = composer.currentCompositionLocalMap();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                    ComposeCompanion.INSTANCE.getClass();
                    NodeConstructor dispatcherHolder = ComposeNodeFactory.constructor;
                    // On first composition a new layout node is created. On recomposition the
                    // existing one is reused. This node stays open until endGroup(true) below, so
                    // the start and end calls must stay paired.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(dispatcherHolder);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are applied in a fixed order: measure policy, composition
                    // locals, key hash, then the materialized modifier.
                    Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                    Updater.set(ComposeNodeFactory.setLocalMap, composer, localValues);
                    Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                    Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                    Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
                    WeakHashMap viewCache = WindowInsetsHolder.viewMap;
                    // Full-width box sized to the status-bar insets and filled with the theme
                    // background colour. It sits above the top bar in the column.
                    BoxLayout.Box(Backgrounds.background(h16.b(modifierCompanion, WindowInsetsAccess.current(composer).statusBars).then(SizeModifiers.horizontalFill), ThemeColors.backgroundColor(0L, composer, 1), BasicShapes.RECTANGLE), composer, 0);
                    TopBarWindowInsets insets = new TopBarWindowInsets();
                    long titleColor = LongValue.UNSPECIFIED;
                    // titleColor is left unspecified, so only the two captured values and the
                    // defaults shape the colour set.
                    TopBarColors colors = TopBarDefaults.colors(this.firstValue, 0L, this.secondValue, titleColor, composer, 38);
                    // Fixed integer keys make rememberLambda keep the same slot objects across
                    // recompositions. Navigation is a kind-1 CleanlinessScreenLambda, and actions
                    // captures the state, activity and title.
                    ComposableBlock navigation = ComposableLambdas.rememberLambda(974280732, new CleanlinessScreenLambda(cleanlinessActivity, (byte) 1), composer);
                    ComposableBlock actions = ComposableLambdas.rememberLambda(1348841285, new CleanlinessActionsLambda(state, cleanlinessActivity, title), composer);
                    TopBars.topAppBar(TitleSlots.main, null, navigation, actions, 0.0f, insets, colors, composer, 3462, 146);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Kind 1 ignores the incoming changed bits and always forwards
                // RecomposeFlags.updateChangedFlags(3073) to TrackingTimeDialog.
                TemperatureChartActivityCompose chartActivity = (TemperatureChartActivityCompose) this.activity;
                Function2 content = (Function2) this.firstCapture;
                Function0 onDismiss = (Function0) this.secondCapture;
                Composer composer = (Composer) arg;
                ((Integer) changed).getClass();
                int noFlags = TemperatureChartActivityCompose.NO_FLAGS;
                int updatedFlags = RecomposeFlags.updateChangedFlags(3073);
                chartActivity.TrackingTimeDialog(this.firstValue, this.secondValue, content, onDismiss, composer, updatedFlags);
                return unit;
            }
        }
    }

    /**
     * Kind 1 constructor. The flags argument is not stored, because invoke computes its own flags
     * for the dialog call.
     */
    public ComposeContentLambda3(TemperatureChartActivityCompose activity, long firstValue, long secondValue, Function2 content, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstCapture = content;
        this.secondCapture = onDismiss;
    }
}
