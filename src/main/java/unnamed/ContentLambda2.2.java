/*
 * Dispatches a three-argument call on kind to one of several bodies, each reading the two captured
 * fields, owner and payload, with its own casts. Kind 1 forwards to ExceptionHandler, kind 6 sets
 * a typeface span on a Spannable, and kinds 3, 5 and the default run inside a Composer. Those
 * composer kinds keep objects in remembered slots: a slot is filled when it reads
 * EmptyComposerSlot.EMPTY, and is rebuilt later only when a changed or changedInstance check on
 * its inputs reports a change. Each rememberedValue call reads the next slot, so the order of
 * these reads within a kind must stay the same on every pass.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

// ContentLambda2's kinds that are library internals nothing in the program builds (a channel's
// undelivered-element handler, lazy items' content, an animated color modifier, typeface spans, a
// slider's pointer input), moved out of the build from ContentLambda2.
public final class ContentLambda2 {
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 1: {
                Function1 handler = (Function1) this.owner;
                Throwable t = (Throwable) arg1;
                // The captured handler, the payload and the context from the third argument go to
                // ExceptionHandler, and Unit is returned in every case.
                ExceptionHandler.handle(handler, payload, (CoroutineContext) arg3);
                return Unit.INSTANCE;
            }

            case 3: {
                Function1 content = (Function1) this.owner;
                LazyItemSource lazyItemSource = (LazyItemSource) this.payload;
                oi0 scope = (oi0) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Integer) arg3).intValue();

                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 (0x10) masks to 16 and gives false, while
                // changed = 17 masks to 17 and gives true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object obj = composer.rememberedValue();
                    // The dq0 is built on the first pass and kept in the slot, so later passes
                    // reuse the same instance.
                    if (obj == EmptyComposerSlot.EMPTY) {
                        obj = new dq0();
                        composer.updateRememberedValue(obj);
                    }

                    dq0 receiver = (dq0) obj;
                    receiver.a.clear();
                    content.invoke(receiver);

                    receiver.a(lazyItemSource, composer, 0);
                } else {
                    // When execution is not needed the whole group is skipped, so the remembered
                    // dq0 keeps its state from the last pass.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 5: {
                Function0 colorSource = (Function0) this.payload;
                Function1 transform = (Function1) this.owner;
                Modifier animatedColor = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // The group opened with this key is closed by endGroup(false) just before the
                // return, so nothing may return between the two.
                composer.startReplaceGroup(759876635);

                Object obj = composer.rememberedValue();
                if (obj == EmptyComposerSlot.EMPTY) {
                    // derivedStateOf wraps colorSource once, and later reads of colorState follow
                    // what colorSource yields without building a new state.
                    obj = DerivedStateHelper.derivedStateOf(colorSource);
                    composer.updateRememberedValue(obj);
                }
                ComposeState colorState = (ComposeState) obj;
                obj = composer.rememberedValue();
                if (obj == EmptyComposerSlot.EMPTY) {
                    // The animation is seeded from the colour read on the first pass. Later passes
                    // keep this instance because the slot is filled only when empty.
                    FloatPacking color = (FloatPacking) colorState.getValue();
                    long colorValue = color.packed;
                    TargetPair pair = ColorPalette.pair;
                    long pairValue = ColorPalette.color;
                    FloatPacking initialColor = new FloatPacking(pairValue);
                    obj = new ColorAnimation(color, pair, initialColor, 8);
                    composer.updateRememberedValue(obj);
                }

                ColorAnimation animation = (ColorAnimation) obj;
                boolean animationChanged = composer.changedInstance(animation);
                obj = composer.rememberedValue();
                // changedInstance compares the animation by identity, and that slot is filled
                // once, so the ColorEffect is normally built on the first pass and then reused.
                if (animationChanged || obj == EmptyComposerSlot.EMPTY) {
                    obj = new ColorEffect(colorState, animation, null, (byte) 26);
                    composer.updateRememberedValue(obj);
                }

                EffectHelper.disposableEffect((Function2) obj, composer, Unit.INSTANCE);

                MeasurementState measurement = animation.measurement;
                boolean measured = composer.changed(measurement);
                obj = composer.rememberedValue();
                // A new MeasurementCallback is built whenever changed reports a different
                // measurement, so transform always receives a callback bound to the current one.
                if (measured || obj == EmptyComposerSlot.EMPTY) {
                    obj = new MeasurementCallback(measurement, (byte) 0);
                    composer.updateRememberedValue(obj);
                }

                // transform turns the callback into the Modifier that this kind returns.
                Modifier result = (Modifier) transform.invoke((Function0) obj);

                composer.endGroup(false);

                return result;
            }

            case 6: {
                Spannable spannable = (Spannable) this.payload;
                TypefaceHolder holder = (TypefaceHolder) this.owner;
                p44 request = (p44) arg1;
                int start = ((Integer) arg2).intValue();
                int end = ((Integer) arg3).intValue();

                jc4 family = request.f;
                hn1 weight = request.c;

                // Missing parts of the request fall back to defaults: weight to hn1.Z, style to 0,
                // and synthesis to the mask 0xFFFF. So a request with only a family set is loaded
                // with hn1.Z, 0 and 0xFFFF.
                if (weight == null) {
                    weight = hn1.Z;
                }

                fn1 style = request.d;
                final int styleInt = style != null ? style.a : 0;

                gn1 synthesis = request.e;
                int synthesisMask = synthesis == null
                        ? 0xFFFF
                        : synthesis.a;

                TypefaceFactory typefaceFactory =
                        (TypefaceFactory) holder.factory;

                TypefaceResult result =
                        ((TypefaceResolver) typefaceFactory.fontMatcher).load(
                                family,
                                weight,
                                styleInt,
                                synthesisMask
                        );

                final Typeface typeface;

                if (!(result instanceof TypefaceResult)) {
                    MetricsSink cache = typefaceFactory.cache;
                    MetricsSink updatedResult =
                            new MetricsSink(result, cache);

                    typefaceFactory.cache = updatedResult;

                    Object cookie = updatedResult.value;
                    // getClass() acts as a null check: a null cookie throws NullPointerException
                    // here instead of reaching the span.
                    cookie.getClass();
                    typeface = (Typeface) cookie;
                } else {
                    Object cookie = result.typeface;
                    cookie.getClass();
                    typeface = (Typeface) cookie;
                }

                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted exactly at start or end outside
                // the span, so only the characters from start up to end get the typeface.
                spannable.setSpan(
                        new CustomTypefaceSpan(typeface, (byte) 1),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                return Unit.INSTANCE;
            }

            default: {
                EventBuffer eventBuffer = (EventBuffer) payload;
                InputSource source = (InputSource) owner;
                Modifier decay = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).intValue();
                // This group is closed by endGroup(false) right before the modifier is returned.
                composer.startReplaceGroup(-102778667);

                Object obj = composer.rememberedValue();
                if (obj == EmptyComposerSlot.EMPTY) {
                    // The coroutine scope is remembered once so it survives recomposition, and
                    // PointerInputHandler below receives this same scope.
                    obj = EffectHelper.rememberScope(composer);
                    composer.updateRememberedValue(obj);
                }

                CoroutineScope scope = (CoroutineScope) obj;

                obj = composer.rememberedValue();
                if (obj == EmptyComposerSlot.EMPTY) {
                    // The offset state starts from createCompleted(null) and lives as long as its
                    // slot. EventFunction and PointerInputHandler both receive this one instance.
                    obj = StateUtils.createCompleted(null);
                    composer.updateRememberedValue(obj);
                }

                MutableState offsetState = (MutableState) obj;

                MutableState velocityState = StateUtils.rememberMutableState(eventBuffer, composer);

                boolean sourceChanged = composer.changed(source);
                obj = composer.rememberedValue();
                // EventFunction is rebuilt when source changes, then handed together with source
                // to launchedEffect.
                if (sourceChanged || obj == EmptyComposerSlot.EMPTY) {
                    obj = new EventFunction(offsetState, source, (byte) 16);
                    composer.updateRememberedValue(obj);
                }

                Function1 inputReceiver = (Function1) obj;
                EffectHelper.launchedEffect(source, inputReceiver, composer);

                // The non-short-circuit | makes all three checks run on every pass. This keeps the
                // composer's comparisons in the same order whether or not the first one reports a
                // change.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changed(source) | composer.changed(velocityState);
                obj = composer.rememberedValue();
                if (inputsChanged || obj == EmptyComposerSlot.EMPTY) {
                    obj = new PointerInputHandler(scope, offsetState, source, velocityState);
                    composer.updateRememberedValue(obj);
                }

                // pointerInput is keyed on source as well as on the remembered handler.
                Modifier sliderModifier = PointerInputs.pointerInput(ModifierCompanion.INSTANCE, source, (PointerInputEventHandler) obj);
                composer.endGroup(false);
                return sliderModifier;
            }
        }
    }
}
