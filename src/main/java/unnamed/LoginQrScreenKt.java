/*
 * Compose screen for signing in by QR code. It first shows a title, two guide texts and a row with
 * a close button and a second button. Once cameraActive turns true, the guide and buttons give way
 * to a camera preview, a scanning effect and a counter button. Three remembered holders,
 * cameraActive, showDialog and counterState, carry the screen's state and are shared with the
 * callbacks built here. An activity-result launcher is registered against the nearest
 * ActivityResultRegistryOwner and handed to the second button's action. isIdentityMatrix is a
 * separate helper for 4x4 float matrices.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.beltetec.ioliving.instant.R;

import java.util.WeakHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.camera.view.PreviewView;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class LoginQrScreenKt {
    public static final void LoginQrScreen(Function0 onClose, Function1 onResult, Composer composer, int changed) {
        // The restart group key must stay the same on every recomposition; endRestartGroup at the
        // end closes this group.
        composer.startRestartGroup(-1530224057);
        // Builds the change flags: 4 or 2 says whether onClose changed, and 32 or 16 says whether
        // onResult did. With both unchanged and changed 0, dirty becomes 2 | 16 = 18, the value
        // tested just below.
        int dirty = changed | (composer.changedInstance(onClose) ? 4 : 2) | (composer.changedInstance(onResult) ? 32 : 16);
        // With dirty 18, (dirty & 0x13) != 18 is false, so the composer may skip to the group end
        // instead of running the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object objM = composer.rememberedValue();
            EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
            // Each rememberedValue/updateRememberedValue pair reads the next slot in call order,
            // so these blocks must keep their order and count on every run; EMPTY marks a slot
            // being filled for the first time.
            if (objM == empty) {
                // cameraActive starts false, so the first frame shows the guide texts and the
                // buttons rather than the preview.
                objM = StateUtils.createCompleted(Boolean.FALSE);
                composer.updateRememberedValue(objM);
            }
            MutableState cameraActive = (MutableState) objM;
            Object objM2 = composer.rememberedValue();
            if (objM2 == empty) {
                // counterState is created once with 1; its g() value later keys the scanner
                // effect, and it is shared with ScannerEffect and ProgressAction.
                objM2 = new i53(1);
                composer.updateRememberedValue(objM2);
            }
            i53 counterState = (i53) objM2;
            Object objM3 = composer.rememberedValue();
            if (objM3 == empty) {
                objM3 = StateUtils.createCompleted(Boolean.FALSE);
                composer.updateRememberedValue(objM3);
            }
            MutableState showDialog = (MutableState) objM3;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.consume(localContext);
            p3 contract = new p3((byte) 1);
            boolean contextChanged = composer.changedInstance(context);
            Object objM4 = composer.rememberedValue();
            // Rebuilt whenever the Context instance changes, so the result callback never keeps an
            // older Context alongside cameraActive and showDialog.
            if (contextChanged || objM4 == empty) {
                objM4 = new ContextStateCallback(context, cameraActive, showDialog, (byte) 14);
                composer.updateRememberedValue(objM4);
            }
            Function1 resultCallback = (Function1) objM4;
            StateUtils.rememberMutableState(contract, composer);
            // The result callback is wrapped in remembered state, and the registration below
            // compares that holder, not the callback itself.
            MutableState currentCallback = StateUtils.rememberMutableState(resultCallback, composer);
            Object[] inputs = new Object[0];
            Object objM5 = composer.rememberedValue();
            if (objM5 == empty) {
                objM5 = new s3((byte) 1);
                composer.updateRememberedValue(objM5);
            }
            // The registry key comes from SaveableUtils.c with an empty input array, with the
            // remembered s3 as its factory.
            String key = (String) SaveableUtils.c(inputs, (Function0) objM5, composer, 48);
            ActivityResultRegistryOwner registryOwner = (ActivityResultRegistryOwner) composer.consume(RegistryLocals.a);
            // With no owner supplied through the composition local, the Context chain is searched
            // instead; the two replace-group keys keep the slots of the two branches apart.
            if (registryOwner == null) {
                composer.startReplaceGroup(1213380307);
                Context current = (Context) composer.consume(localContext);
                // Unwrap the context until a registry owner is found
                while (true) {
                    // Walks getBaseContext() through wrappers until one implements
                    // ActivityResultRegistryOwner; reaching a Context that is not a ContextWrapper
                    // ends the search with null.
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ActivityResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        current = null;
                    }
                    registryOwner = (ActivityResultRegistryOwner) current;
                    break;
                }
            } else {
                composer.startReplaceGroup(1213379439);
            }
            composer.endGroup(false);
            // Without an owner the screen reports an invalid state and returns before emitting any
            // layout.
            if (registryOwner == null) {
                AppLog.invalidState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            ActivityResultRegistry registry = registryOwner.getActivityResultRegistry();
            Object objM6 = composer.rememberedValue();
            if (objM6 == empty) {
                objM6 = new LauncherState();
                composer.updateRememberedValue(objM6);
            }
            LauncherState launcherState = (LauncherState) objM6;
            Object objM7 = composer.rememberedValue();
            if (objM7 == empty) {
                objM7 = new ResultLauncherHolder(launcherState);
                composer.updateRememberedValue(objM7);
            }
            ResultLauncherHolder launcher = (ResultLauncherHolder) objM7;
            // The registration function is rebuilt when the launcher state, registry, key,
            // contract or callback holder changes; the non-short-circuit | makes every changed()
            // call run, so slot reads stay aligned.
            boolean registerChanged = composer.changedInstance(launcherState) | composer.changedInstance(registry) | composer.changed(key)
                    | composer.changedInstance(contract) | composer.changed(currentCallback);
            Object objM8 = composer.rememberedValue();
            if (registerChanged || objM8 == empty) {
                w3 register = new w3(launcherState, registry, key, contract, currentCallback, (byte) 0);
                composer.updateRememberedValue(register);
                objM8 = register;
            }
            Function1 registerEffect = (Function1) objM8;
            // The disposable effect is keyed only on registry, key and contract, chained the same
            // way so all three changed() calls always run.
            boolean registryChanged = composer.changed(registry);
            boolean keyChanged = composer.changed(key) | registryChanged;
            boolean contractChanged = composer.changed(contract) | keyChanged;
            Object objM9 = composer.rememberedValue();
            if (contractChanged || objM9 == empty) {
                objM9 = new i51(registerEffect);
                composer.updateRememberedValue(objM9);
            }
            i51 disposableEffect = (i51) objM9;
            // While showDialog is true, ho6.c gets a StateAction over showDialog; the empty else
            // group keeps the group structure the same in both branches.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-121136511);
                Object objM10 = composer.rememberedValue();
                if (objM10 == empty) {
                    objM10 = new StateAction(showDialog, (byte) 19);
                    composer.updateRememberedValue(objM10);
                }
                ho6.c((Function0) objM10, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-121050021);
                composer.endGroup(false);
            }
            Color2 fillMaxSize = SizeModifiers.bothFill;
            long backgroundColor = ColorAndTextUtils.getComposeColor(R.color.login_background, composer);
            ShapeSpec shapeSpec = BasicShapes.RECTANGLE;
            // The root box fills the screen, paints the login background color as a rectangle and
            // places its children from the top start.
            Modifier rootModifier = Backgrounds.background(fillMaxSize, backgroundColor, shapeSpec);
            Alignment topAlignment = Alignments.TopStart;
            BoxMeasurePolicy rootPolicy = BoxLayout.boxMeasurePolicy(topAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            ComposeCompanion.INSTANCE.getClass();
            NodeConstructor nodeFactory = ComposeNodeFactory.constructor;
            // Every layout node here follows the same steps: start a reusable node, create it
            // while inserting or reuse the existing one, then set measure policy, locals, key hash
            // and modifier before its children; a matching endGroup(true) closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, boxedKeyHash);
            NodeSetter applyKeyHash = ComposeNodeFactory.applyCompositeKeyHash;
            Updater.init(composer, applyKeyHash);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            Updater.set(setModifier, composer, rootMaterialized);
            ng3 boxScope = ng3.Y;
            WeakHashMap insetsCache = WindowInsetsHolder.viewMap;
            // The first child box gets the status-bar insets through ModifierFactory.c, spans the
            // full width with the theme background, and sits at the top center.
            ValueItem insets = WindowInsetsAccess.current(composer).statusBars;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier insetsModifier = ModifierFactory.c(modifierCompanion, insets);
            Modifier fillMaxWidth = SizeModifiers.horizontalFill;
            BoxLayout.Box(boxScope.a(Backgrounds.background(insetsModifier.then(fillMaxWidth), ThemeColors.backgroundColor(0L, composer, 1), shapeSpec),
                    Alignments.TopCenter), composer, 0);
            // The column gets 16 padding on both axes, then top padding 100; mask 13 (bits 0, 2
            // and 3) keeps start, end and bottom at their defaults, so only the top value is
            // applied.
            Modifier columnModifier = PaddingKt.paddingEachDefaults(PaddingKt.paddingSymmetric(fillMaxSize, 16.0F, 16.0F), 0.0F, 100.0F, 0.0F, 0.0F, 13);
            Alignment horizontalAlignment = Alignments.CenterHorizontally;
            NestedScrollDelegate verticalArrangement = Arrangements.Top;
            KeyedPair columnPolicy = ThemeDefaults.rememberKeyedPair(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, columnLocalMap);
            Updater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, columnMaterialized);
            Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
            String title = StringResources.stringResource(R.string.qr_code_guide_title, composer);
            long titleColor = ColorAndTextUtils.getComposeColor(R.color.text_login_error, composer);
            long titleSize = DimensionUnits.sp(28);
            TextComposables.text(title, PaddingKt.paddingSymmetric(fillMaxWidth, 12.0F, 16.0F), titleColor, titleSize, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24576, 0, 262120);
            // The guide block appears only while the camera is inactive: a 20 sp text, an 8-unit
            // spacer, a 16 sp text, then a 12-unit spacer below the block.
            if (!(Boolean) cameraActive.getValue()) {
                composer.startReplaceGroup(883416930);
                Modifier guideModifier = PaddingKt.paddingSymmetricDefaults(fillMaxWidth, 12.0F, 0.0F, 2);
                KeyedPair guidePolicy = ThemeDefaults.rememberKeyedPair(verticalArrangement, horizontalAlignment, composer, 0);
                int guideKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap guideLocalMap = composer.currentCompositionLocalMap();
                Modifier guideMaterialized = ModifierMaterializer.materialize(composer, guideModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, guidePolicy);
                Updater.set(setLocalMap, composer, guideLocalMap);
                Updater.setCompositeKeyHash(guideKeyHash, composer, setKeyHash, composer, applyKeyHash);
                Updater.set(setModifier, composer, guideMaterialized);
                TextComposables.text(StringResources.stringResource(R.string.qr_code_guide_text_1, composer), fillMaxWidth,
                        ColorAndTextUtils.getComposeColor(R.color.text_login_error, composer), DimensionUnits.sp(20), null, 0L,
                        new jh4(5), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
                Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                TextComposables.text(StringResources.stringResource(R.string.qr_code_guide_text_2, composer), fillMaxWidth,
                        ColorAndTextUtils.getComposeColor(R.color.text_login_error, composer), DimensionUnits.sp(16), null, 0L,
                        new jh4(5), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096);
                composer.endGroup(true);
                Spacer.spacer(composer, SizeModifiers.height(modifierCompanion, 12.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(884390423);
                composer.endGroup(false);
            }
            // A weight of 1 with fill gives the preview box the column height left over after the
            // texts above it.
            Modifier previewBoxModifier = fillMaxWidth.then(new WeightModifier(1.0F, true));
            BoxMeasurePolicy previewBoxPolicy = BoxLayout.boxMeasurePolicy(topAlignment, false);
            int previewKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap previewLocalMap = composer.currentCompositionLocalMap();
            Modifier previewMaterialized = ModifierMaterializer.materialize(composer, previewBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, previewBoxPolicy);
            Updater.set(setLocalMap, composer, previewLocalMap);
            Updater.setCompositeKeyHash(previewKeyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(setModifier, composer, previewMaterialized);
            // While the camera is active, a PreviewView in COMPATIBLE mode and the provider future
            // from BuilderCompat.a are each created once and then reused from their slots.
            if ((Boolean) cameraActive.getValue()) {
                composer.startReplaceGroup(-113713793);
                Object objM10 = composer.rememberedValue();
                if (objM10 == empty) {
                    PreviewView createdView = new PreviewView(context);
                    objM10 = createdView;
                    createdView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                    composer.updateRememberedValue(objM10);
                }
                PreviewView previewView = (PreviewView) objM10;
                Object objM11 = composer.rememberedValue();
                if (objM11 == empty) {
                    ScannerOptions scannerOptions = ScannerOptions.b;
                    objM11 = BuilderCompat.a(context);
                    composer.updateRememberedValue(objM11);
                }
                ListenableFuture providerFuture = (ListenableFuture) objM11;
                Boolean active = (Boolean) cameraActive.getValue();
                // getClass() only throws if the value is null before it is used as an effect key.
                active.getClass();
                Integer counter = counterState.g();
                // (dirty & 0x70) == 32 is true when onResult changed, so a new callback rebuilds
                // ScannerEffect; the launched effect is keyed on cameraActive and the counter
                // value.
                boolean effectChanged = composer.changedInstance(context) | composer.changedInstance(lifecycleOwner) | composer.changedInstance(previewView)
                        | (dirty & 0x70) == 32 | composer.changedInstance(providerFuture);
                Object objM12 = composer.rememberedValue();
                if (effectChanged || objM12 == empty) {
                    ScannerEffect scannerEffect = new ScannerEffect(context, lifecycleOwner, previewView, onResult, cameraActive,
                            counterState, providerFuture);
                    composer.updateRememberedValue(scannerEffect);
                    objM12 = scannerEffect;
                }
                EffectHandler.launchedEffect(active, counter, (Function1) objM12, composer);
                boolean viewChanged = composer.changedInstance(previewView);
                Object objM13 = composer.rememberedValue();
                if (viewChanged || objM13 == empty) {
                    // Rebuilt only when the PreviewView instance changes; it is passed to gz.b
                    // together with fillMaxSize.
                    objM13 = new UnthrottledSubjectSubscription(previewView, (byte) 28);
                    composer.updateRememberedValue(objM13);
                }
                gz.b((Function1) objM13, fillMaxSize, null, composer, 48, 4);
                Object objM14 = composer.rememberedValue();
                if (objM14 == empty) {
                    objM14 = new ProgressAction(counterState, (byte) 3);
                    composer.updateRememberedValue(objM14);
                }
                Function0 onCounterClick = (Function0) objM14;
                // The counter button is a 48-unit square, padded 10 units, aligned to the top end
                // of the preview box, and its click runs the remembered ProgressAction over
                // counterState.
                Modifier counterButtonModifier = SizeModifiers.square(PaddingKt.paddingAll(boxScope.a(modifierCompanion, Alignments.TopEnd), 10.0F), 48.0F);
                ComposableBlock counterButtonContent = BitmapUtils.primaryCache;
                MaterialButton.a(onCounterClick, counterButtonModifier, false, null, null, counterButtonContent, composer, 1572870, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-111563075);
                composer.endGroup(false);
            }
            // These two endGroup(true) calls close the preview box and then the column, in the
            // reverse order of their creation.
            composer.endGroup(true);
            composer.endGroup(true);
            // The button row shows only while the camera is inactive. It is anchored bottom center
            // with 16 padding on both axes and 100 at the bottom; mask 7 keeps start, top and end
            // at their defaults.
            if (!(Boolean) cameraActive.getValue()) {
                composer.startReplaceGroup(1311612608);
                Modifier buttonRowModifier = PaddingKt.paddingEachDefaults(
                        PaddingKt.paddingSymmetric(DrawUtils.b(boxScope.a(modifierCompanion, Alignments.BottomCenter).then(fillMaxWidth)), 16.0F, 16.0F), 0.0F,
                        0.0F, 0.0F, 100.0F, 7);
                Alignment verticalAlignment = Alignments.CenterVertically;
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocalMap, composer, rowLocalMap);
                Updater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                Updater.set(setModifier, composer, rowMaterialized);
                Modifier closeButtonModifier = PaddingKt.paddingAll(po3.a(1.0F), 6.0F);
                p43 buttonDefaults = ButtonDefaults.a;
                // The close button calls onClose directly; dirty & 0xe forwards onClose's change
                // bits to the button.
                rh6.a(onClose, closeButtonModifier, false, null,
                        ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_background_disabled, composer), 0L, 0L, 0L, composer, 14),
                        null, null, null, BitmapUtils.secondaryCache, composer, dirty & 0xe | 0x30000000, 492);
                // The second button's action is rebuilt when context or launcher changes and also
                // receives cameraActive.
                boolean clickChanged = composer.changedInstance(context) | composer.changedInstance(launcher);
                Object objM15 = composer.rememberedValue();
                if (clickChanged || objM15 == empty) {
                    objM15 = new DispatchTask3(context, launcher, cameraActive, (byte) 20);
                    composer.updateRememberedValue(objM15);
                }
                rh6.a((Function0) objM15, PaddingKt.paddingAll(po3.a(1.0F), 6.0F), false, null,
                        ButtonDefaults.a(ColorAndTextUtils.getComposeColor(R.color.button_background, composer), 0L, 0L, 0L, composer, 14), null,
                        null, null, BitmapUtils.tertiaryCache, composer, 805306368, 492);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1313612449);
                composer.endGroup(false);
            }
            // Closes the root box opened at the start of the layout.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its listener is given the original changed flags
        // and both callbacks so this screen can be run again.
        RequestTracker scopeListener = composer.endRestartGroup();
        if (scopeListener != null) {
            scopeListener.listener = new LambdaDispatcher((byte) 20, changed, onClose, onResult);
        }
    }

    /**
     * True only for arrays of length 16 or more whose first 16 entries are 1 at positions 0, 5, 10
     * and 15 and 0 elsewhere; entries past 16 are ignored, a shorter array gives false, and -0.0f
     * counts as 0 under ==.
     */
    public static final boolean isIdentityMatrix(float[] fArr) {
        return fArr.length >= 16 && fArr[0] == 1.0f && fArr[1] == 0.0f && fArr[2] == 0.0f && fArr[3] == 0.0f && fArr[4] == 0.0f && fArr[5] == 1.0f && fArr[6] == 0.0f && fArr[7] == 0.0f && fArr[8] == 0.0f && fArr[9] == 0.0f && fArr[10] == 1.0f && fArr[11] == 0.0f && fArr[12] == 0.0f && fArr[13] == 0.0f && fArr[14] == 0.0f && fArr[15] == 1.0f;
    }
}
