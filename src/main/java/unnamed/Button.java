/*
 * Draws two animated progress indicators as composable functions and provides two drawing helpers.
 * CircularProgress and SegmentedProgress each open a restart group and resolve arguments the
 * caller left to defaults. Each then builds infinite float animations on one shared transition and
 * remembers a draw callback, rebuilt only when an animation state or a compared resolved value
 * changes. The callback goes to DrawHost.drawWith. After the group ends, a restart lambda holding
 * the resolved arguments is attached to the scope. drawStrokedArc and drawCappedLine pack float
 * coordinates into longs for the v71 draw calls.
 */
package unnamed;

public abstract class Button {
    /**
     * Easing set on the first keyframe of each of the four SegmentedProgress animations.
     */
    public static final EasingFunction primaryEasing = Easings.STANDARD;
    /**
     * Easing set on the 0.87 keyframe of CircularProgress's arc animation, so it shapes the fall
     * from 3000 ms back to 0.1.
     */
    public static final EasingFunction secondaryEasing = Easings.DECELERATE;

    /**
     * changed carries the caller's per-argument bits in slots masked by 6, 48, 384 and 7168 for
     * modifier, trackColor, strokeWidth and indicatorColor. Bits 1, 2, 4 and 8 of defaults mark
     * those same arguments as omitted, so they are filled in here.
     */
    public static final void CircularProgress(Modifier modifier, long trackColor, float strokeWidth,
            long indicatorColor, int lineCap, float gap, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        int dirty;
        long resolvedTrackColor;
        float resolvedStrokeWidth;
        long resolvedIndicatorColor;

        composer.startRestartGroup(333154241);
        // An omitted modifier is never compared, so its slot gets both bits of 6 without asking
        // the composer.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }

        // trackColor uses the same pattern in slot 48. An omitted trackColor is never compared and
        // is recorded as 16, unchanged.
        if ((changed & 48) == 0) {
            dirty |= ((defaults & 2) == 0 && composer.changedLong(trackColor)) ? 32 : 16;
        }
        // strokeWidth in slot 384: an omitted value sets both bits; otherwise 256 means changed
        // and 128 unchanged.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changedFloat(strokeWidth) ? 256 : 128;
        }
        // indicatorColor is compared unless omitted (2048 changed, 1024 unchanged), and the
        // constant is ORed in unconditionally.
        dirty |= (((defaults & 8) == 0 && composer.changedLong(indicatorColor)) ? 2048 : 1024) | 221184;
        // The low dirty bit and the mask test decide whether the body runs. When it does not, the
        // else branch skips the group and keeps the passed values for the restart lambda.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            composer.startDefaults();
            // If the caller's defaults are still valid, the defaults group is skipped and the
            // arguments are used as passed. Only the change bits of defaulted colors are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 is ~112, so this zeroes trackColor's slot bits.
                    dirty &= -113;
                }
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, so this zeroes indicatorColor's slot bits.
                    dirty &= -7169;
                }
                resolvedTrackColor = trackColor;
                resolvedStrokeWidth = strokeWidth;
                resolvedIndicatorColor = indicatorColor;
            } else {
                // Fresh defaults: the modifier becomes EmptyModifier, trackColor the theme's
                // primary color, strokeWidth 4 and indicatorColor transparent. Defaulted color
                // slots are cleared as in the branch above.
                if ((defaults & 1) != 0) {
                    resolvedModifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    trackColor = ThemeColors.resolve(ColorTokens.primary, composer);
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    strokeWidth = 4.0f;
                }
                if ((defaults & 8) != 0) {
                    indicatorColor = LongValue.TRANSPARENT;
                    dirty &= -7169;
                }
                gap = 4.0f;
                lineCap = 1;
                resolvedTrackColor = trackColor;
                resolvedStrokeWidth = strokeWidth;
                resolvedIndicatorColor = indicatorColor;
            }
            composer.endDefaults();
            // Converts the resolved stroke width with the density from the composition local. This
            // converted value, not the raw width, goes into pathConfig.
            float density = ((DensityScope) composer.consume(CompositionLocals.LOCAL_DENSITY)).toPx(resolvedStrokeWidth);
            j84 pathConfig = new j84(density, 0.0f, lineCap, 0, 26);
            // All three animations below share this remembered infinite transition, so they
            // advance on the same clock.
            RepeatingTransition infiniteTransition = AnimationFactory.rememberInfiniteTransition(composer);

            SpecFactory indeterminateFactory = new SpecFactory((byte) 1);
            KeyframesBuilder indeterminateBuilder = new KeyframesBuilder();
            indeterminateFactory.setKeyframes(indeterminateBuilder);
            r92 indeterminateSpec = new r92(indeterminateBuilder);

            // Runs from 0 to 1080, three times 360, over each 6000 ms cycle.
            FloatAnimationState indeterminateAngle = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    1080.0f,
                    new SpecWrapper(new DurationEasing(6000, t91.c)),
                    composer);
            // Runs from 0 to 360, timed by the keyframes set up through indeterminateFactory.
            FloatAnimationState indeterminateSweep = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    360.0f,
                    new SpecWrapper(indeterminateSpec),
                    composer);

            // Arc cycle of 6000 ms: the value rises from 0.1 to 0.87 by 3000 ms, then returns to
            // 0.1 at 6000 ms with secondaryEasing on that second leg.
            KeyframesBuilder arcFactory = new KeyframesBuilder();
            arcFactory.durationMillis = 6000;
            arcFactory.at(0.87f, 3000).easing = secondaryEasing;
            arcFactory.at(0.1f, 6000);
            r92 arcSpec = new r92(arcFactory);

            FloatAnimationState arcBloom = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.1f,
                    0.87f,
                    new SpecWrapper(arcSpec),
                    composer);

            // Wraps the caller's modifier with ModifierUtils.composed, then applies Sizes.padding
            // with 40.
            Modifier progressModifier = Sizes.padding(
                    ModifierUtils.composed(resolvedModifier, true, new SpecFactory((byte) 2)),
                    40.0f);

            // strokeWidth counts as changed when its slot reads 256. A color counts when its slot
            // already says changed (2048 or 32), or when the slot is undecided and changedLong
            // reports a change. The non-short-circuit | keeps every composer.changed call outside
            // the && parts running on each pass.
            boolean paintChanged =
                    (((dirty & 896) == 256) | composer.changed(arcBloom)
                            | composer.changed(indeterminateAngle)
                            | composer.changed(indeterminateSweep)
                            | (((7168 & dirty ^ 3072) > 2048 && composer.changedLong(resolvedIndicatorColor))
                            || (dirty & 3072) == 2048)
                            | composer.changedInstance(pathConfig)
                            | (((112 & dirty ^ 48) > 32 && composer.changedLong(resolvedTrackColor))
                            || (dirty & 48) == 32));

            Object paintRule = composer.rememberedValue();
            // EmptyComposerSlot.EMPTY means nothing has been remembered yet. Otherwise the stored
            // callback is reused, so no new lambda is built on recompositions where inputs did not
            // change.
            if (paintChanged || paintRule == EmptyComposerSlot.EMPTY) {
                paintRule = new CircularProgressLambda(
                        arcBloom,
                        lineCap,
                        gap,
                        resolvedStrokeWidth,
                        indeterminateAngle,
                        indeterminateSweep,
                        resolvedIndicatorColor,
                        pathConfig,
                        resolvedTrackColor);
                composer.updateRememberedValue(paintRule);
            }

            DrawHost.drawWith(progressModifier, (Callback) paintRule, composer, 0);
        } else {
            // Skipped body: nothing is drawn, and the passed arguments are kept for the restart
            // lambda.
            composer.skipToGroupEnd();
            resolvedTrackColor = trackColor;
            resolvedStrokeWidth = strokeWidth;
            resolvedIndicatorColor = indicatorColor;
        }

        // A non-null scope is given a ParameterizedLambda holding the resolved values together
        // with the original changed and defaults.
        RequestTracker scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new ParameterizedLambda(
                    resolvedModifier,
                    resolvedTrackColor,
                    resolvedStrokeWidth,
                    resolvedIndicatorColor,
                    lineCap,
                    gap,
                    changed,
                    defaults);
        }
    }

    /**
     * Takes no defaults mask. Whenever defaults are recomputed, primary and track colors come from
     * the theme, the cap becomes 1 and the stroke width 4, whatever was passed.
     */
    public static final void SegmentedProgress(Modifier modifier, long primaryColor, long trackColor,
            int lineCap, float strokeWidth, Composer composer, int changed) {
        Modifier resolvedModifier;
        int dirty;
        long resolvedPrimaryColor;
        long resolvedTrackColor;
        int resolvedLineCap;
        float resolvedStrokeWidth;

        composer.startRestartGroup(567589233);
        // No argument is compared here; dirty is just the caller's bits ORed with a fixed constant
        // before the skip test.
        dirty = changed | 27792;
        if (!composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedPrimaryColor = primaryColor;
            resolvedTrackColor = trackColor;
            resolvedLineCap = lineCap;
            resolvedStrokeWidth = strokeWidth;
        } else {
            composer.startDefaults();
            resolvedModifier = modifier;
            // If the caller's defaults are still valid, the passed values are used unchanged.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedPrimaryColor = primaryColor;
                resolvedTrackColor = trackColor;
                resolvedLineCap = lineCap;
                resolvedStrokeWidth = strokeWidth;
            } else {
                // Otherwise the primary color comes from the theme's primary token and the track
                // color from its secondary token.
                resolvedPrimaryColor = ThemeColors.resolve(ColorTokens.primary, composer);
                resolvedTrackColor = ThemeColors.resolve(ColorTokens.secondary, composer);
                resolvedLineCap = 1;
                resolvedStrokeWidth = 4.0f;
            }
            composer.endDefaults();
            // The four animations below share one 1750 ms cycle, each going from 0 to 1 inside its
            // own time window, so their values are staggered.
            RepeatingTransition infiniteTransition = AnimationFactory.rememberInfiniteTransition(composer);

            // Window 0 to 1000 ms; the value reaches 1 at 1000 ms and holds until the cycle ends.
            KeyframesBuilder firstFactory = new KeyframesBuilder();
            firstFactory.durationMillis = 1750;
            firstFactory.at(0.0f, 0).easing = primaryEasing;
            firstFactory.at(1.0f, 1000);
            r92 firstSpec = new r92(firstFactory);

            FloatAnimationState firstStart = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    1.0f,
                    new SpecWrapper(firstSpec),
                    composer);

            // Window 250 to 1250 ms; the value stays at 0 before the window.
            KeyframesBuilder secondFactory = new KeyframesBuilder();
            secondFactory.durationMillis = 1750;
            secondFactory.at(0.0f, 250).easing = primaryEasing;
            secondFactory.at(1.0f, 1250);
            r92 secondSpec = new r92(secondFactory);

            FloatAnimationState secondStart = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    1.0f,
                    new SpecWrapper(secondSpec),
                    composer);

            // Window 650 to 1500 ms.
            KeyframesBuilder thirdFactory = new KeyframesBuilder();
            thirdFactory.durationMillis = 1750;
            thirdFactory.at(0.0f, 650).easing = primaryEasing;
            thirdFactory.at(1.0f, 1500);
            r92 thirdSpec = new r92(thirdFactory);

            FloatAnimationState thirdStart = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    1.0f,
                    new SpecWrapper(thirdSpec),
                    composer);

            // Window 900 to 1750 ms, ending with the cycle.
            KeyframesBuilder fourthFactory = new KeyframesBuilder();
            fourthFactory.durationMillis = 1750;
            fourthFactory.at(0.0f, 900).easing = primaryEasing;
            fourthFactory.at(1.0f, 1750);
            r92 fourthSpec = new r92(fourthFactory);

            FloatAnimationState fourthStart = AnimationFactory.rememberFloatAnimation(
                    infiniteTransition,
                    0.0f,
                    1.0f,
                    new SpecWrapper(fourthSpec),
                    composer);

            Modifier progressModifier = ModifierUtils.composed(
                    resolvedModifier.then(ProgressModifiers.LINEAR),
                    true,
                    new SpecFactory((byte) 2));
            // Applies Sizes.paddingSymmetric with 240 and 4 on top of the LINEAR modifier and the
            // composed wrapper.
            Modifier paddedModifier = Sizes.paddingSymmetric(progressModifier, 240.0f, 4.0f);

            // The callback is rebuilt when any of the four animation states or either resolved
            // color changes. Cap and stroke width are not compared.
            boolean paintChanged =
                    (((((composer.changed(firstStart) | composer.changedLong(resolvedTrackColor))
                            | composer.changed(secondStart))
                            | composer.changedLong(resolvedPrimaryColor))
                            | composer.changed(thirdStart))
                            | composer.changed(fourthStart));
            Object paintRule = composer.rememberedValue();
            if (paintChanged || paintRule == EmptyComposerSlot.EMPTY) {
                paintRule = new SegmentedProgressLambda(
                        resolvedLineCap,
                        resolvedStrokeWidth,
                        firstStart,
                        resolvedTrackColor,
                        secondStart,
                        resolvedPrimaryColor,
                        thirdStart,
                        fourthStart);
                composer.updateRememberedValue(paintRule);
            }

            DrawHost.drawWith(paddedModifier, (Callback) paintRule, composer, 0);
        }

        // As in CircularProgress, a non-null scope keeps the resolved values, here in a
        // GraphicsLambdaFunction.
        RequestTracker scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.listener = new GraphicsLambdaFunction(
                    resolvedModifier,
                    resolvedPrimaryColor,
                    resolvedTrackColor,
                    resolvedLineCap,
                    resolvedStrokeWidth,
                    changed);
        }
    }

    /**
     * The arc's box starts at (inset, inset) and is square, with side equal to the draw width less
     * twice the inset. The height is not read.
     */
    public static final void drawStrokedArc(v71 drawScope, float startAngle, float sweepAngle, long color,
            j84 pathConfig) {
        float inset = pathConfig.a / 2.0f;
        long sizeBits = drawScope.d();
        // Only the upper 32 bits of d() are read, as a float. For example, 100 with pathConfig.a =
        // 8 gives inset 4 and side 92.
        float width = Float.intBitsToFloat((int) (sizeBits >> 32)) - (2.0f * inset);
        // Each long packs two float bit patterns with the first in the upper half. The &
        // 4294967295L mask stops a negative int's sign extension from overwriting that half.
        drawScope.y0(color, startAngle, sweepAngle,
                ((long) Float.floatToRawIntBits(inset)) << 32 | (Float.floatToRawIntBits(inset) & 4294967295L),
                ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(width) & 4294967295L),
                pathConfig);
    }

    /**
     * Draws a horizontal line along the vertical center, between two fractions of the width,
     * mirrored in right-to-left layouts.
     */
    public static final void drawCappedLine(v71 drawScope, float startFraction, float endFraction, long color,
            float strokeWidth, int cap) {
        long widthBits = drawScope.d();
        float width = Float.intBitsToFloat((int) (widthBits >> 32));
        long heightBits = drawScope.d();
        // The lower 32 bits of the same packed value give the height.
        float height = Float.intBitsToFloat((int) (heightBits & 4294967295L));
        float centerY = height / 2.0f;
        boolean ltr = drawScope.getLayoutDirection() == ka2.Ltr;
        // Right-to-left mirrors the span: fractions 0.2 to 0.5 become 0.5 to 0.8.
        float drawStart = ltr ? startFraction : 1.0f - endFraction;
        float drawEnd = ltr ? endFraction : 1.0f - startFraction;
        float startX = drawStart * width;
        float endX = drawEnd * width;
        // Cap 0, or an area taller than it is wide, draws the unclamped span directly.
        if (cap == 0 || height > width) {
            v71.R(drawScope, color,
                    (((long) Float.floatToRawIntBits(startX)) << 32)
                            | (Float.floatToRawIntBits(centerY) & 4294967295L),
                    (((long) Float.floatToRawIntBits(endX)) << 32)
                            | (Float.floatToRawIntBits(centerY) & 4294967295L),
                    strokeWidth, 0, 496);
        } else {
            // Keep the rounded caps inside the bounds
            float halfStroke = strokeWidth / 2.0f;
            // Both ends are clamped to [halfStroke, width - halfStroke]. With width 100 and stroke
            // 8, a start at 0 moves to 4 and an end at 100 moves to 96.
            float maxX = width - halfStroke;
            if (startX < halfStroke) {
                startX = halfStroke;
            }
            if (startX > maxX) {
                startX = maxX;
            }
            if (endX < halfStroke) {
                endX = halfStroke;
            }
            if (endX > maxX) {
                endX = maxX;
            }
            // On this path, equal fractions draw nothing; the plain path above draws them anyway.
            if (Math.abs(endFraction - startFraction) > 0.0f) {
                v71.R(drawScope, color,
                        (((long) Float.floatToRawIntBits(startX)) << 32)
                                | (Float.floatToRawIntBits(centerY) & 4294967295L),
                        (((long) Float.floatToRawIntBits(endX)) << 32)
                                | (Float.floatToRawIntBits(centerY) & 4294967295L),
                        strokeWidth, cap, 480);
            }
        }
    }
}
