/*
 * Holds one composable or scroll body, chosen by switchId, together with three captured values.
 * The types in capturedA, capturedB and capturedC depend on the body, and each constructor fixes
 * both switchId and which slot gets which argument. invoke casts the slots back for the chosen
 * body. For the composable bodies, obj is the Composer and obj2 the changed-flags int. Bodies 0
 * and 2 emit their own layout node. Bodies 1 and 3 to 7 pass their values to a screen-level
 * composable. Body 11 takes a target float and makes one scroll step.
 */
package unnamed;

// ComposeLambdaHolder's body 11, a scrollable's drag step (library internals that nothing in the
// program builds), moved out of the build from ComposeLambdaHolder; and bodies 0 to 7 with the
// constructors only they use (another version's top bar, state screen, panels, cards and dialogs),
// which nothing in the program builds.
public final class ComposeLambdaHolder {

    /**
     * Body 6, a logger dialog: the item goes in capturedA and its two actions in capturedB and
     * capturedC. The trailing int is not stored.
     */
    public ComposeLambdaHolder(LoggerItem capturedA, Function0 actionSupplier, Function0 actionSupplier2, int i) {
        this.switchId = 6;
        this.capturedA = capturedA;
        this.capturedB = actionSupplier;
        this.capturedC = actionSupplier2;
    }

    /**
     * The body is given by b and is one of 2, 4 or 5. Each of them reads the modifier from
     * capturedB, the state or model from capturedC and the content block from capturedA.
     */
    public ComposeLambdaHolder(Modifier modifier, Object obj, ComposableBlock chartState, int i, byte b) {
        this.switchId = b;
        this.capturedB = modifier;
        this.capturedC = obj;
        this.capturedA = chartState;
    }

    /**
     * Body 3, a labelled header: the modifier goes in capturedB, with the two strings in capturedA
     * and capturedC in parameter order.
     */
    public ComposeLambdaHolder(Modifier modifier, String capturedA, String str, int i) {
        this.switchId = 3;
        this.capturedB = modifier;
        this.capturedA = capturedA;
        this.capturedC = str;
    }

    /**
     * Body 7, a message dialog: the second string goes in capturedC and the action in capturedB,
     * which is not the order of the parameters.
     */
    public ComposeLambdaHolder(String capturedA, String str, Function0 actionSupplier, int i) {
        this.switchId = 7;
        this.capturedA = capturedA;
        this.capturedC = str;
        this.capturedB = actionSupplier;
    }
    public final Object invoke(Object obj, Object obj2) {
        switch (b) {
            case 0:
                {
                    Function0 actionSupplier = (Function0) capturedB;
                    Function0 actionSupplier2 = (Function0) capturedC;
                    String str = (String) capturedA;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // The body runs only when composer.shouldExecute agrees, given bit 0 of the
                    // flags and whether the low two bits differ from 2. Otherwise skipToGroupEnd
                    // keeps what was composed before.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The first composition finds the empty marker and stores a false state.
                        // Later recompositions get the same state back, so the menu's open or
                        // closed state persists.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = StateUtils.createCompleted(Boolean.FALSE);
                            composer.updateRememberedValue(remembered);
                        }
                        MutableState mutableBooleanState = (MutableState) remembered;
                        long barColor = ColorAndTextUtils.getComposeColor(R.color.app_bar_background_color, composer);
                        long textColor = ColorAndTextUtils.getComposeColor(R.color.status_bar_text, composer);
                        KeyedPair measurePolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        // Emit the layout node, then set its measure policy, locals, key hash and modifier.
                        composer.startReusableNode();
                        // While inserting, a new node is created for this slot; on recomposition
                        // the existing node is reused and only updated.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer, measurePolicy);
                        Updater.set(ComposeNodeFactory.setLocalMap, composer, locals);
                        Integer keyHash = hashCode;
                        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer, keyHash);
                        Updater.init(composer, ComposeNodeFactory.applyCompositeKeyHash);
                        Updater.set(ComposeNodeFactory.setModifier, composer, materialized);
                        WeakHashMap viewMap = WindowInsetsHolder.viewMap;
                        // Draws a full-width strip as tall as the status-bar insets, filled with
                        // the status-bar colour, in the column above the top bar.
                        BoxLayout.Box(Backgrounds.background(InsetsPadding.windowInsetsTopHeight(modifier, WindowInsetsAccess.current(composer).statusBars).then(FillModifiers.FILL_MAX_WIDTH), ColorHelpers.statusBarColor(0L, composer, 1), BasicShapes.RECTANGLE), composer, 0);
                        TopBarInsets insets = new TopBarInsets();
                        TopAppBarColors colors = TopAppBarDefaults.colors(barColor, 0L, textColor, LongValue.UNSPECIFIED, composer, 38);
                        // The navigation icon calls actionSupplier through NavigationCallback kind
                        // 8. The actions lambda gets the remembered state, the second action and
                        // the string.
                        ComposableBlock navigationIcon = ComposableLambdas.rememberLambda(75022344, new NavigationCallback(actionSupplier, (byte) 8), composer);
                        ComposableBlock actions = ComposableLambdas.rememberLambda(133603775, new ComposeContentLambda2(mutableBooleanState, actionSupplier2, str), composer);
                        SearchBarComponents.TopBarWithNavigation(TopBarContent.TITLE, null, navigationIcon, actions, 0.0F, insets, colors, composer, 3462, 146);
                        // Closes the node begun with startReusableNode; this must pair with it on
                        // the executing path or the composer's group nesting goes out of step.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ScreenModel screenModel = (ScreenModel) capturedC;
                    Function1 function1 = (Function1) capturedA;
                    Function0 actionSupplier3 = (Function0) capturedB;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Delegating bodies such as this one ignore the incoming flags and pass a
                    // fixed value through updateChangedFlags.
                    StateScreen.Content(screenModel, function1, actionSupplier3, composer2, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 2:
                {
                    Modifier modifier2 = (Modifier) capturedB;
                    MutableState mutableBooleanState2 = (MutableState) capturedC;
                    ComposableBlock chartState = (ComposableBlock) capturedA;
                    Composer composer3 = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Object remembered = composer3.rememberedValue();
                        // The ToggleCallback over the boolean state is remembered once, so the
                        // event modifier gets the same handler object on every recomposition.
                        if (remembered == empty) {
                            remembered = new ToggleCallback(mutableBooleanState2, (byte) 0);
                            composer3.updateRememberedValue(remembered);
                        }
                        Modifier callbackModifier = ModifierCallbacks.onEvent(modifier2, (Function1) remembered);
                        BoxMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, true);
                        int hashCode = Long.hashCode(composer3.compoundKeyHash);
                        CompositionLocalMap locals = composer3.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer3, callbackModifier);
                        ComposeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = ComposeNodeFactory.constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(constructor);
                        } else {
                            composer3.useNode();
                        }
                        Updater.set(ComposeNodeFactory.setMeasurePolicy, composer3, measurePolicy);
                        Updater.set(ComposeNodeFactory.setLocalMap, composer3, locals);
                        Integer keyHash = hashCode;
                        Updater.set(ComposeNodeFactory.setCompositeKeyHash, composer3, keyHash);
                        Updater.init(composer3, ComposeNodeFactory.applyCompositeKeyHash);
                        Updater.set(ComposeNodeFactory.setModifier, composer3, materialized);
                        // The content block is composed inside the box with flags 0, before
                        // endGroup closes the node.
                        chartState.invoke(composer3, 0);
                        composer3.endGroup(true);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) capturedB;
                    String str2 = (String) capturedA;
                    String str3 = (String) capturedC;
                    Composer composer4 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    UiComponents.LabeledHeader(modifier, str2, str3, composer4, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) capturedB;
                    PanelModel panelModel = (PanelModel) capturedC;
                    ComposableBlock chartState2 = (ComposableBlock) capturedA;
                    Composer composer5 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ActionPanel.Panel(modifier, panelModel, chartState2, composer5, RecomposeFlags.updateChangedFlags(3079));
                    return unit;
                }
            case 5:
                {
                    Modifier modifier = (Modifier) capturedB;
                    CardModel cardModel = (CardModel) capturedC;
                    ComposableBlock chartState3 = (ComposableBlock) capturedA;
                    Composer composer6 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    CardLayout.Card(modifier, cardModel, chartState3, composer6, RecomposeFlags.updateChangedFlags(385));
                    return unit;
                }
            case 6:
                {
                    LoggerItem loggerItem = (LoggerItem) capturedA;
                    Function0 actionSupplier4 = (Function0) capturedB;
                    Function0 actionSupplier5 = (Function0) capturedC;
                    Composer composer7 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DialogComponents.LoggerDialog(loggerItem, actionSupplier4, actionSupplier5, composer7, RecomposeFlags.updateChangedFlags(385));
                    return unit;
                }
            case 7:
                {
                    String str4 = (String) capturedA;
                    String str5 = (String) capturedC;
                    Function0 actionSupplier6 = (Function0) capturedB;
                    Composer composer8 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DialogComponents.MessageDialog(str4, str5, actionSupplier6, composer8, RecomposeFlags.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    FloatHolder floatHolder = (FloatHolder) capturedB;
                    ActionScheduler offsetRange = (ActionScheduler) capturedC;
                    ScrollSession session = (ScrollSession) capturedA;
                    float target = (Float) obj;
                    ((Float) obj2).getClass();
                    // The delta is the target minus the distance already covered in floatHolder,
                    // converted to an offset and reversed when the range needs it.
                    long delta = offsetRange.reverseIfNeeded(offsetRange.toOffset(target - floatHolder.value));
                    ActionScheduler animationScheduler = session.controller;
                    // performScroll runs in the controller's scroll scope; the part it consumed is
                    // converted back to a float.
                    float consumed = offsetRange.toFloat(offsetRange.singleAxis(animationScheduler.performScroll(animationScheduler.scrollScope, delta, 1)));
                    // Only the consumed part is added. From value 10 with target 25 the request is
                    // 15. If only 5 are consumed, value becomes 15, and a next target of 30 asks
                    // for 15 again.
                    floatHolder.value += consumed;
                    return unit;
                }
        }
    }
}
