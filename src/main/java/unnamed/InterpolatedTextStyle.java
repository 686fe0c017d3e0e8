/*
 * Composable content lambda that builds a text style between startStyle and endStyle at the
 * progress read from fraction, then hands it with a content color to tm6.b around the given
 * content. Each span and paragraph property is combined separately from the two sides with
 * progress through helpers such as q44.b, q44.c, wv5.b and hl6.g, after missing sides are replaced
 * by defaults. When mergeColor is set, the current endColor value is applied to the result through
 * nl4.a.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class InterpolatedTextStyle implements Function2 {
    public final Function3 content;
    public final cj4 contentState;
    public final c64 endColor;
    public final nl4 endStyle;
    public final c64 fraction;
    public final boolean mergeColor;
    public final c64 startColor;
    public final nl4 startStyle;

    public InterpolatedTextStyle(nl4 startStyle, nl4 endStyle, uo4 fraction, uo4 startColor, boolean mergeColor, uo4 endColor, Function3 content, cj4 contentState) {
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.fraction = fraction;
        this.startColor = startColor;
        this.mergeColor = mergeColor;
        this.endColor = endColor;
        this.content = content;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Bits of changed decide whether this group runs; otherwise the else branch skips to the
        // group end.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float progress = ((Number) this.fraction.getValue()).floatValue();
            Object defaultStyle = nl4.d;
            nl4 fromStyle = this.startStyle;
            p44 fromSpan = fromStyle.a;
            nl4 toStyle = this.endStyle;
            p44 toSpan = toStyle.a;
            ik4 defaultForeground = q44.d;
            ik4 fromForeground = fromSpan.a;
            ik4 toForeground = toSpan.a;
            boolean fromIsBrush = fromForeground instanceof p00;
            ik4 foreground = hk4.a;
            // Two non-p00 foregrounds are combined as colors; hk4.a stays the foreground when that
            // color equals 16L.
            if (!fromIsBrush && !(toForeground instanceof p00)) {
                long color = hl6.g(progress, fromForeground.a(), toForeground.a());
                if (color != 16L) {
                    foreground = new ji0(color);
                }
            } else if (fromIsBrush && toForeground instanceof p00) {
                p00 fromBrush = (p00) fromForeground;
                o00 fromBrushValue = fromBrush.a;
                p00 toBrush = (p00) toForeground;
                n00 brush = (n00) q44.b(fromBrushValue, toBrush.a, progress);
                float alpha = wv5.b(fromBrush.b, toBrush.b, progress);
                if (brush != null) {
                    if (brush instanceof h44) {
                        long color = qm6.a(alpha, ((h44) brush).a);
                        if (color != 16L) {
                            foreground = new ji0(color);
                        }
                    } else {
                        if (!(brush instanceof o00)) {
                            g.a();
                            return null;
                        }
                        o00 shaderBrush = (o00) brush;
                        foreground = new p00(shaderBrush, alpha);
                    }
                }
            } else {
                // Mixed p00 and non-p00 foregrounds go to q44.b as whole objects.
                foreground = (ik4) q44.b(fromForeground, toForeground, progress);
            }
            jc4 fontFamily = (jc4) q44.b(fromSpan.f, toSpan.f, progress);
            long fontSize = q44.c(progress, fromSpan.b, toSpan.b);
            hn1 fromWeightValue = fromSpan.c;
            // A missing weight on either side counts as hn1.Z.
            hn1 fromWeight = fromWeightValue == null ? hn1.Z : fromWeightValue;
            hn1 toWeightValue = toSpan.c;
            hn1 toWeight = toWeightValue == null ? hn1.Z : toWeightValue;
            // The combined weight is clamped to 1..1000; e.g. 1050 becomes 1000 and 0 becomes 1.
            int weight = RangesKt.coerceIn(wv5.c(progress, fromWeight.X, toWeight.X), 1, 1000);
            hn1 fontWeight = new hn1(weight);
            fn1 fontStyle = (fn1) q44.b(fromSpan.d, toSpan.d, progress);
            gn1 fontSynthesis = (gn1) q44.b(fromSpan.e, toSpan.e, progress);
            String featureSettings = (String) q44.b(fromSpan.g, toSpan.g, progress);
            long letterSpacing = q44.c(progress, fromSpan.h, toSpan.h);
            qu fromShift = fromSpan.i;
            // A missing baseline shift counts as 0.
            float fromShiftValue = fromShift != null ? fromShift.a : 0.0F;
            qu toShift = toSpan.i;
            float shiftValue = wv5.b(fromShiftValue, toShift != null ? toShift.a : 0.0F, progress);
            jk4 fromTransform = fromSpan.j;
            // jk4.c stands in for either missing transform; scale and skew are combined
            // separately.
            jk4 toTransform = jk4.c;
            if (fromTransform == null) {
                fromTransform = toTransform;
            }
            jk4 toTransformValue = toSpan.j;
            if (toTransformValue != null) {
                toTransform = toTransformValue;
            }
            float scaleX = wv5.b(fromTransform.a, toTransform.a, progress);
            float skewX = wv5.b(fromTransform.b, toTransform.b, progress);
            jk4 transform = new jk4(scaleX, skewX);
            qi2 localeList = (qi2) q44.b(fromSpan.k, toSpan.k, progress);
            long background = hl6.g(progress, fromSpan.l, toSpan.l);
            mi4 decoration = (mi4) q44.b(fromSpan.m, toSpan.m, progress);
            mz3 fromShadow = fromSpan.n;
            mz3 toShadow = toSpan.n;
            mz3 shadow;
            // When only one shadow exists, the missing side is a copy of it with offset and blur
            // kept and its color passed through xh0.b with 0, so the shadow is combined with that
            // variant rather than dropped.
            if (fromShadow == null && toShadow == null) {
                shadow = null;
            } else if (fromShadow == null) {
                long clearColor = xh0.b(0.0F, toShadow.a);
                long offset = toShadow.b;
                float blur = toShadow.c;
                shadow = ci6.b(new mz3(blur, clearColor, offset), toShadow, progress);
            } else if (toShadow == null) {
                long clearColor = xh0.b(0.0F, fromShadow.a);
                long offset = fromShadow.b;
                float blur = fromShadow.c;
                shadow = ci6.b(fromShadow, new mz3(blur, clearColor, offset), progress);
            } else {
                shadow = ci6.b(fromShadow, toShadow, progress);
            }
            t83 fromPlatform = fromSpan.o;
            t83 toPlatform = toSpan.o;
            // Both null gives null; otherwise the start value is used, or t83.a when only the
            // start is missing, so the end platform style never enters the result.
            t83 platformStyle = fromPlatform == null && toPlatform == null ? null : fromPlatform == null ? t83.a : fromPlatform;
            w71 drawStyle = (w71) q44.b(fromSpan.p, toSpan.p, progress);
            qu baselineShift = new qu(shiftValue);
            p44 span = new p44(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformStyle, drawStyle);
            e53 fromParagraph = fromStyle.b;
            e53 toParagraph = toStyle.b;
            int defaultParagraph = f53.b;
            int fromAlign = fromParagraph.a;
            // Int paragraph fields are wrapped in small holders so q44.b can take them as objects,
            // then unwrapped through a.
            jh4 fromAlignValue = new jh4(fromAlign);
            int toAlign = toParagraph.a;
            int textAlign = ((jh4) q44.b(fromAlignValue, new jh4(toAlign), progress)).a;
            int fromDirection = fromParagraph.b;
            oi4 fromDirectionValue = new oi4(fromDirection);
            int toDirection = toParagraph.b;
            int textDirection = ((oi4) q44.b(fromDirectionValue, new oi4(toDirection), progress)).a;
            long lineHeight = q44.c(progress, fromParagraph.c, toParagraph.c);
            kk4 fromIndent = fromParagraph.d;
            // Missing indents on either side count as kk4.c; first-line and rest-line indents are
            // combined separately.
            if (fromIndent == null) {
                fromIndent = kk4.c;
            }
            kk4 toIndent = toParagraph.d;
            if (toIndent == null) {
                toIndent = kk4.c;
            }
            Object defaultIndent = kk4.c;
            long firstLine = q44.c(progress, fromIndent.a, toIndent.a);
            long restLine = q44.c(progress, fromIndent.b, toIndent.b);
            kk4 indent = new kk4(firstLine, restLine);
            k83 platformParagraph = fromParagraph.e;
            k83 toPlatformParagraph = toParagraph.e;
            // Both null stays null; otherwise missing sides become k83.c, and a new value is built
            // only when the two flags differ, else the start value or default is kept.
            if (platformParagraph == null && toPlatformParagraph == null) {
                platformParagraph = null;
            } else {
                k83 defaultPlatform = k83.c;
                if (platformParagraph == null) {
                    platformParagraph = defaultPlatform;
                }
                boolean fromFlag = platformParagraph.a;
                if (toPlatformParagraph == null) {
                    toPlatformParagraph = defaultPlatform;
                }
                boolean toFlag = toPlatformParagraph.a;
                if (fromFlag != toFlag) {
                    int fromMode = platformParagraph.b;
                    fb1 fromModeValue = new fb1(fromMode);
                    int toMode = toPlatformParagraph.b;
                    int mode = ((fb1) q44.b(fromModeValue, new fb1(toMode), progress)).a;
                    boolean flag = (Boolean) q44.b(fromFlag, toFlag, progress);
                    platformParagraph = new k83(mode, flag);
                }
            }
            ag2 lineHeightStyle = (ag2) q44.b(fromParagraph.f, toParagraph.f, progress);
            int fromLineBreak = fromParagraph.g;
            qf2 fromLineBreakValue = new qf2(fromLineBreak);
            int toLineBreak = toParagraph.g;
            int lineBreak = ((qf2) q44.b(fromLineBreakValue, new qf2(toLineBreak), progress)).a;
            int fromHyphens = fromParagraph.h;
            ez1 fromHyphensValue = new ez1(fromHyphens);
            int toHyphens = toParagraph.h;
            int hyphens = ((ez1) q44.b(fromHyphensValue, new ez1(toHyphens), progress)).a;
            el4 textMotion = (el4) q44.b(fromParagraph.i, toParagraph.i, progress);
            e53 paragraph = new e53(textAlign, textDirection, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
            nl4 lerpedStyle = new nl4(span, paragraph);
            // With mergeColor the combined style goes to nl4.a with the current endColor value;
            // otherwise it is used as is.
            nl4 style = this.mergeColor ? nl4.a(lerpedStyle, ((xh0) this.endColor.getValue()).a, 0L, null, null, 0L, 0L, null, 16777214) : lerpedStyle;
            long contentColor = ((xh0) this.startColor.getValue()).a;
            // The content color comes from startColor, and content with contentState is wrapped in
            // v10 through gm6.d before the call.
            tm6.b(contentColor, style, gm6.d(1157484991, new v10(this.content, this.contentState), composer), composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        // Both the executed and skipped paths return Unit; only the unsupported-brush path returns
        // null.
        return Unit.INSTANCE;
    }
}
