/*
 * Compose top-app-bar building blocks. topBar resolves default parameters, a title style and a
 * fallback height, then calls topBarContainer. topBarContainer wraps everything in a TopBarContent
 * and hands it to the ContentRenderer consumed from LOCAL_RENDERER. topBarLayout lays out
 * navigation-icon, title and action slots as layout-id-tagged child nodes under one node measured
 * by a remembered TopBarMeasurePolicy. Each function builds changed-bit masks, skips its body when
 * every checked parameter reports unchanged, and gives the restart scope a listener holding its
 * arguments so the call can be re-run.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class SearchBarComponents {
   /**
    * Read in topBarContainer through composer.consume and cast to ContentRenderer, which does the
    * actual drawing.
    */
   public static final PoolSerializer LOCAL_RENDERER;
   /**
    * Used as start padding for the navigation slot, horizontal padding for the title and end
    * padding for the action slot in topBarLayout.
    */
   public static final float HORIZONTAL_PADDING;
   public static final float LARGE_PADDING;

   static {
      LocalDefaultFactory factory = new LocalDefaultFactory((byte) 4);
      LOCAL_RENDERER = new PoolSerializer(factory, (byte) 0);
      LocalDefaultFactory secondFactory = new LocalDefaultFactory((byte) 5);
      new StaticHolder(secondFactory);
      new EasingCurve(0.8F, 0.0F, 0.8F, 0.15F);
      HORIZONTAL_PADDING = 4.0F;
      LARGE_PADDING = 12.0F;
   }

   /**
    * changed carries one 3-bit slot per parameter starting at bit 1 (modifier 0x6, title 0x30,
    * titleStyle 0x180 and so on); changed1 continues with colors and one more slot.
    */
   public static final void topBarContainer(Modifier modifier, ComposableBlock title, TextStyleValue titleStyle, TextStyleValue subtitleStyle, ComposableLambda navigationIcon, Function3 actions, float height, WindowInsetsModifier windowInsets, Bounds2 colors, Composer composer, int changed, int changed1) {
      HorizontalAlignment alignment = Alignments.HORIZONTAL_START;
      composer.startRestartGroup(-2033800111);
      int changedFlag = 4;
      // Bit flags tracking which parameters changed since the last composition
      int dirty;
      // A slot the caller already filled is kept; otherwise the composer is asked, and the slot
      // gets its higher bit when changed or its lower bit when the same, e.g. 4 or 2 for modifier.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int unchangedFlag = 16;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(title) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(titleStyle) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(null) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(subtitleStyle) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(alignment) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.changedInstance(navigationIcon) ? 1048576 : 524288;
      }

      if ((0xc00000 & changed) == 0) {
         dirty |= composer.changedInstance(actions) ? 8388608 : 4194304;
      }

      if ((0x6000000 & changed) == 0) {
         dirty |= composer.changedFloat(height) ? 67108864 : 33554432;
      }

      if ((0x30000000 & changed) == 0) {
         dirty |= composer.changed(windowInsets) ? 536870912 : 268435456;
      }

      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (!composer.changed(colors) ? 2 : changedFlag);
      } else {
         dirty1 = changed1;
      }

      // The second slot of changed1 is checked against a null value, using 32 for changed and 16
      // for unchanged.
      int dirty2 = (changed1 & 0x30) == 0 ? dirty1 | (composer.changed(null) ? 32 : unchangedFlag) : dirty1;
      // 0x12492493 keeps bit 0 and the lower (same) bit of all ten slots, and 306783378 is that
      // pattern without bit 0, so the body is skipped only when every slot reports the same and
      // dirty2's two slots agree.
      if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty2 & 0x13) != 18)) {
         // All parameters go into one content object, so the renderer decides the layout.
         TopBarContent content = new TopBarContent(modifier, title, titleStyle, subtitleStyle, navigationIcon, actions, height, windowInsets, colors);
         ((ContentRenderer) composer.consume(LOCAL_RENDERER)).render(content, composer, 0);
      } else {
         // Skipping keeps the previously emitted nodes for this group as they are.
         composer.skipToGroupEnd();
      }

      // A null scope means there is nothing to restart; otherwise the listener re-invokes with the
      // original arguments.
      RequestTracker scope = composer.endRestartGroup();
      if (scope != null) {
         // The original changed words are passed on, not the dirty masks computed here.
         scope.listener = new TopBarImplRestart(modifier, title, titleStyle, subtitleStyle, navigationIcon, actions, height, windowInsets, colors, changed, changed1);
      }
   }

   /**
    * defaults bit 4 selects the default navigation icon and bit 8 the default actions, bit 2 the
    * default modifier and bit 16 the default height; all are applied in the defaults block.
    */
   public static final void topBar(ComposableBlock title, Modifier modifier, ComposableLambda navigationIcon, Function3 actions, float height, WindowInsetsModifier windowInsets, Bounds2 colors, Composer composer, int changed, int defaults) {
      // The bodies of this function and topBarContainer each sit in their own restart group.
      composer.startRestartGroup(1784421840);
      // The title slot is filled up front, so title is never compared through the composer.
      int dirty = changed | 0x30;
      int navigationDefault = defaults & 4;
      ComposableLambda navigation;
      if (navigationDefault != 0) {
         // With the navigation default requested, the title and navigation slots are both filled
         // without a composer check.
         dirty = changed | 0x1b0;
         navigation = navigationIcon;
      } else if ((changed & 0x180) == 0) {
         navigation = navigationIcon;
         dirty |= composer.changedInstance(navigationIcon) ? 256 : 128;
      } else {
         navigation = navigationIcon;
      }

      int actionsDefault = defaults & 8;
      Function3 actionsContent;
      if (actionsDefault != 0) {
         dirty |= 0xc00;
         actionsContent = actions;
      } else if ((changed & 0xc00) == 0) {
         actionsContent = actions;
         dirty |= composer.changedInstance(actions) ? 2048 : 1024;
      } else {
         actionsContent = actions;
      }

      // Window insets and colors are checked through the composer, while the 0x6000 and 0xc00000
      // slots are filled as fixed values.
      int flags = dirty | 0x6000 | (composer.changed(windowInsets) ? 131072 : 65536) | (composer.changed(colors) ? 1048576 : 524288) | 0xc00000;
      Modifier usedModifier;
      // 0x492493 picks bit 0 and the lower bit of eight slots, and 4793490 is that pattern without
      // bit 0, meaning all of them are unchanged.
      if (composer.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
         composer.startDefaults();
         float defaultHeight = 64.0F;
         // When bit 0 of changed is set and the composer reports its defaults still valid, the
         // values passed in are used as they are and default resolution is skipped.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
         } else {
            navigation = navigationDefault != 0 ? ComposableSingletons.NAVIGATION_ICON : navigation;
            actionsContent = actionsDefault != 0 ? ComposableSingletons.ACTIONS : actionsContent;
            usedModifier = (defaults & 2) != 0 ? ModifierCompanion.INSTANCE : modifier;
            height = (defaults & 16) != 0 ? 64.0F : height;
         }

         composer.endDefaults();
         // Resolved on every run that executes, so a change in the theme typography reaches the
         // title.
         TextStyleValue titleStyle = StyleResolver.resolve(TypographyTokens.TITLE, composer);
         TextStyleValue subtitleStyle = TextStyleValue.DEFAULT;
         // Unspecified or infinite heights fall back to the default height
         float barHeight = !DpUtil.equal(height, Float.NaN) && !DpUtil.equal(height, Float.POSITIVE_INFINITY) ? height : defaultHeight;
         // Shifting by 12 maps topBar's slots onto topBarContainer's: navigation 0x180 becomes
         // 0x180000, actions 0xc00 becomes 0xc00000 and window insets 0x30000 becomes 0x30000000.
         // Colors at 0x180000 reach changed1's 0x6 through the shift right by 18, and 0x36c36
         // fills the remaining slots as fixed values.
         int shifted = flags << 12;
         topBarContainer(usedModifier, title, titleStyle, subtitleStyle, navigation, actionsContent, barHeight, windowInsets, colors, composer, shifted & 0x70000000 | (0x380000 & shifted | 0x36c36 | 0x1c00000 & shifted),
               flags >> 18 & 0x7e);
      } else {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      RequestTracker scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart gets the resolved modifier, navigation, actions and height together with
         // the original changed and defaults words.
         scope.listener = new RendererRegistry(title, usedModifier, navigation, actionsContent, height, windowInsets, colors, changed, defaults);
      }
   }

   /**
    * A single parent node hosts three box children tagged navigationIcon, title and actionIcons.
    * Each child goes through the same sequence: materialize the modifier, create or reuse the
    * node, then set policy, locals, hash and modifier.
    */
   public static final void topBarLayout(Modifier modifier, ScrollHeightState scrollState, long navigationIconColor, long titleColor, long subtitleColor, long actionIconColor, ComposableBlock title, TextStyleValue titleStyle, TextStyleValue subtitleStyle, Function0 offsetProvider,
         ComposableLambda navigationIcon, ComposableBlock actions, float height, Composer composer, int changed) {
      HorizontalAlignment alignment = Alignments.HORIZONTAL_START;
      composer.startRestartGroup(126395868);
      // Every slot of dirty is asked from the composer, so the incoming changed bits can only add
      // to the result.
      int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(scrollState) ? 32 : 16) | (composer.changedLong(navigationIconColor) ? 256 : 128) | (composer.changedLong(titleColor) ? 2048 : 1024)
            | (composer.changedLong(subtitleColor) ? 16384 : 8192) | (composer.changedLong(actionIconColor) ? 131072 : 65536) | (composer.changedInstance(title) ? 1048576 : 524288)
            | (composer.changed(titleStyle) ? 8388608 : 4194304) | (composer.changedInstance(null) ? 67108864 : 33554432)
            | (composer.changed(subtitleStyle) ? 536870912 : 268435456);
      // dirty1 fills several slots as fixed values through 0x186c36 and asks the composer only for
      // alignment, navigation icon and height.
      int dirty1 = 0x186c36 | (composer.changed(alignment) ? 256 : 128) | (composer.changedInstance(navigationIcon) ? 131072 : 65536) | (composer.changedFloat(height) ? 8388608 : 4194304);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490)) {
         // The measure policy is rebuilt when scrollState (0x70 equal to 32), alignment (256) or
         // height (8388608) reports changed, or when nothing has been remembered yet.
         int invalid = ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty1 & 0x380) == 256 ? 1 : 0) | ((0x1c00000 & dirty1) == 8388608 ? 1 : 0);
         Object cached = composer.rememberedValue();
         EmptyComposerSlot empty = EmptyComposerSlot.EMPTY;
         if (invalid != 0 || cached == empty) {
            cached = new TopBarMeasurePolicy(scrollState, height);
            composer.updateRememberedValue(cached);
         }

         TopBarMeasurePolicy policy = (TopBarMeasurePolicy) cached;
         int hash = CompositeHashes.current(composer);
         CompositionLocalMap locals = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         NodeFactory factory = NodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         // While inserting, a new node is created from the factory; on later compositions the
         // existing node is reused.
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = NodeSetters.SET_POLICY;
         Updater.set(setPolicy, composer, policy);
         NodeSetter setLocals = NodeSetters.SET_LOCALS;
         Updater.set(setLocals, composer, locals);
         NodeSetter setHash = NodeSetters.SET_HASH;
         // The compound hash is written only on insertion or when it differs from the remembered
         // one, which avoids a redundant update.
         if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), hash)) {
            HashApplier.apply(hash, composer, hash, setHash);
         }

         NodeSetter setModifier = NodeSetters.SET_MODIFIER;
         Updater.set(setModifier, composer, materialized);
         ModifierCompanion companion = ModifierCompanion.INSTANCE;
         Modifier navigationModifier = LayoutIds.withId(companion, "navigationIcon");
         float padding = SearchBarComponents.HORIZONTAL_PADDING;
         // Mask 14 leaves only the first padding argument as given, so the navigation slot gets
         // start padding only.
         Modifier paddedNavigation = Paddings.paddingWithDefaults(navigationModifier, padding, 0.0F, 0.0F, 0.0F, 14);
         BoxAlignment topStart = Alignments.BOX_TOP_START;
         BoxMeasurePolicy navigationPolicy = BoxPolicies.policyFor(topStart, false);
         int navigationHash = CompositeHashes.current(composer);
         CompositionLocalMap navigationLocals = composer.currentCompositionLocalMap();
         Modifier navigationMaterialized = ModifierMaterializer.materialize(composer, paddedNavigation);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setPolicy, composer, navigationPolicy);
         Updater.set(setLocals, composer, navigationLocals);
         if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), navigationHash)) {
            HashApplier.apply(navigationHash, composer, navigationHash, setHash);
         }

         Updater.set(setModifier, composer, navigationMaterialized);
         PoolSerializer contentColor = ContentLocals.CONTENT_COLOR;
         // The navigation icon composes with CONTENT_COLOR set to navigationIconColor, so content
         // reading that local gets this color.
         LocalProviders.provide(contentColor.provides(new ColorWrapper(navigationIconColor)), navigationIcon, composer, dirty1 >> 12 & 0x70 | 8);
         // Closes the navigation node before the title group opens.
         composer.endGroup(true);
         composer.startReplaceGroup(-1359701523);
         Modifier titleModifier = Paddings.paddingSymmetricWithDefaults(LayoutIds.withId(companion, "title"), padding, 0.0F, 2);
         composer.startReplaceGroup(510340109);
         composer.endGroup(false);
         Modifier titleChained = titleModifier.then(companion);
         // Remembered once, on first composition, and then used as the title's layer callback.
         Object offsetLambda = composer.rememberedValue();
         if (offsetLambda == empty) {
            offsetLambda = new ScrollOffsetLambda(offsetProvider, (byte) 0);
            composer.updateRememberedValue(offsetLambda);
         }

         Modifier titleLayered = LayerModifiers.withLayer(titleChained, (Callback) offsetLambda);
         BoxMeasurePolicy titlePolicy = BoxPolicies.policyFor(topStart, false);
         int titleHash = CompositeHashes.current(composer);
         CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
         Modifier titleMaterialized = ModifierMaterializer.materialize(composer, titleLayered);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setPolicy, composer, titlePolicy);
         Updater.set(setLocals, composer, titleLocals);
         if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), titleHash)) {
            HashApplier.apply(titleHash, composer, titleHash, setHash);
         }

         Updater.set(setModifier, composer, titleMaterialized);
         // The shifts move the titleColor, titleStyle and title slots out of dirty into
         // TitleText's first three slot positions, e.g. titleColor's 1024 and 2048 bits land on 2
         // and 4.
         TitleText.render(titleColor, titleStyle, title, composer, dirty >> 9 & 0xe | dirty >> 18 & 0x70 | dirty >> 12 & 0x380);
         composer.endGroup(true);
         // Closes the replace group -1359701523 that wraps the title.
         composer.endGroup(false);
         // Mask 11 leaves only the third padding argument as given, so the action slot gets end
         // padding only.
         Modifier actionsModifier = Paddings.paddingWithDefaults(LayoutIds.withId(companion, "actionIcons"), 0.0F, 0.0F, padding, 0.0F, 11);
         BoxMeasurePolicy actionsPolicy = BoxPolicies.policyFor(topStart, false);
         int actionsHash = CompositeHashes.current(composer);
         CompositionLocalMap actionsLocals = composer.currentCompositionLocalMap();
         Modifier actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(setPolicy, composer, actionsPolicy);
         Updater.set(setLocals, composer, actionsLocals);
         if (composer.inserting || !EqualityUtil.areEqual(composer.rememberedValue(), actionsHash)) {
            HashApplier.apply(actionsHash, composer, actionsHash, setHash);
         }

         Updater.set(setModifier, composer, actionsMaterialized);
         // The actions content composes with CONTENT_COLOR set to actionIconColor, using fixed
         // flags.
         LocalProviders.provide(contentColor.provides(new ColorWrapper(actionIconColor)), actions, composer, 56);
         composer.endGroup(true);
         // Closes the parent layout node, after its three children.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      RequestTracker scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart listener gets every original argument and the raw changed word.
         scope.listener = new TopBarLayoutRestart(modifier, scrollState, navigationIconColor, titleColor, subtitleColor, actionIconColor, title, titleStyle, subtitleStyle, offsetProvider, navigationIcon, actions, height, changed);
      }
   }
}
