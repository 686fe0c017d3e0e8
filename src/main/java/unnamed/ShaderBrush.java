/*
 * Applies a fixed Shader to a paint holder, caching the shader wrapper against the last draw size
 * so that repeated draws at the same size reuse it. applyTo also forces the paint's color, shader
 * and alpha to match this brush. It writes each of them only when the current value differs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderBrush extends Brush {
    public ManufacturerData shaderHolder;
    public final Shader shader;
    /**
     * Starts at the same constant that applyTo restores when the size is unspecified, so a reset
     * brush matches a fresh one.
     */
    public long cachedSize;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
        this.cachedSize = 9205357640488583168L;
    }

    @Override // unnamed.Brush
    public final void applyTo(float f, long j, PaintHolder paintHolder) {
        ManufacturerData manufacturerData;
        Paint paint = (Paint) paintHolder.paint;
        ManufacturerData manufacturerData2 = this.shaderHolder;
        // The cache is reused only when a holder exists and the size matches the last one.
        if (manufacturerData2 == null || !SizeUtils.sameSize(this.cachedSize, j)) {
            // For an unspecified size, the cache is cleared and the paint's shader is set to null
            // below.
            if (SizeUtils.isUnspecified(j)) {
                this.shaderHolder = null;
                this.cachedSize = 9205357640488583168L;
                manufacturerData = null;
            } else {
                ManufacturerData manufacturerData3 = this.shaderHolder;
                if (manufacturerData3 == null) {
                    // Reuses the existing holder when there is one and replaces only its shader,
                    // so a size change allocates nothing new.
                    manufacturerData3 = new ManufacturerData((byte) 26, false);
                    this.shaderHolder = manufacturerData3;
                }
                manufacturerData3.shader = this.shader;
                this.shaderHolder = manufacturerData3;
                this.cachedSize = j;
                manufacturerData = manufacturerData3;
            }
        } else {
            manufacturerData = manufacturerData2;
        }
        // The shader supplies the color, so the paint's solid color is overwritten with
        // UNSPECIFIED unless it already holds that value.
        if (!ColorOps.equalsColor(ColorInterpolator.colorToLong(paint.getColor()), LongValue.UNSPECIFIED)) {
            paintHolder.setColor(LongValue.UNSPECIFIED);
        }
        if (!Intrinsics.areEqual((Shader) paintHolder.shader, manufacturerData == null ? null : (Shader) manufacturerData.shader)) {
            paintHolder.setShader(manufacturerData == null ? null : (Shader) manufacturerData.shader);
        }
        // Paint alpha is an int from 0 to 255, so it is scaled before comparing; for example, 255
        // gives 1.0, so f = 1.0 skips the write.
        if (paint.getAlpha() / 255.0f == f) {
            return;
        }
        paintHolder.setAlpha(f);
    }
}
