/*
 * Creates an Android Bitmap for a width, height and palette config and wraps it in BitmapImage.
 * The palette config becomes a Bitmap.Config through BitmapConverter. A ColorSpaces spec is then
 * resolved to a platform ColorSpace in one of three ways: a shared named instance, a named HLG or
 * PQ space on API 34 and up, or a custom RGB space built from the spec's primaries, white point
 * and transfer functions. Bitmap.createBitmap then gets the config, the space and an alpha
 * channel. Nothing is kept between calls, and each call resolves the space and creates the bitmap
 * in one pass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

// The rest of BitmapUtils: Compose UI's ImageBitmap creation on Android bitmaps, merged in by R8; nothing here calls it (out of the build).
abstract class BitmapUtils {

    /**
     * Width and height must both be positive, or Bitmap.createBitmap throws. paletteConfig is
     * mapped to a Bitmap.Config through BitmapConverter. The bitmap is always created with an
     * alpha channel.
     */
    public static BitmapImage createBitmap(int width, int height, int paletteConfig) {
        // p0 is the spec being resolved, taken from ColorSpaces.srgb; every branch below reads
        // only this value.
        ColorSpaceSpec p0 = ColorSpaces.srgb;
        BitmapConverter.toBitmapConfig(paletteConfig);
        // This is the config passed to createBitmap at the end, and it sets the bytes per pixel of
        // the backing bitmap. Bitmap.createBitmap rejects Config.HARDWARE, so the palette config
        // must not map to it.
        Bitmap.Config config = BitmapConverter.toBitmapConfig(paletteConfig);
        // Starts null and is set by at most one branch. On API 34 and up it is still null after
        // the HLG and PQ checks when neither matched, and that is what sends the spec into the
        // custom build.
        ColorSpace aceslc = null;

        // A spec equal to one of the ColorSpaces constants resolves to the platform's shared named
        // instance from ColorSpace.get. Matching uses ObjectEquality.areEqual, so a spec that
        // equals no constant falls through to the custom build further down.
        if (Intrinsics.areEqual(p0, p0)) {
            // sRGB is tested first, ahead of every other named space.
            aceslc = ColorSpace.get(ColorSpace.Named.SRGB);
        } else {
            // The named checks run in a fixed order and stop at the first constant equal to p0, so
            // if two constants were ever equal, the earlier one decides the result.
            if (Intrinsics.areEqual(p0, ColorSpaces.aces)) {
                aceslc = ColorSpace.get(ColorSpace.Named.ACES);
            } else {
                if (Intrinsics.areEqual(p0, ColorSpaces.acescg)) {
                    aceslc = ColorSpace.get(ColorSpace.Named.ACESCG);
                } else {
                    if (Intrinsics.areEqual(p0, ColorSpaces.adobeRgb)) {
                        aceslc = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
                    } else {
                        if (Intrinsics.areEqual(p0, ColorSpaces.bt2020)) {
                            aceslc = ColorSpace.get(ColorSpace.Named.BT2020);
                        } else {
                            if (Intrinsics.areEqual(p0, ColorSpaces.bt709)) {
                                aceslc = ColorSpace.get(ColorSpace.Named.BT709);
                            } else {
                                if (Intrinsics.areEqual(p0, ColorSpaces.cieLab)) {
                                    aceslc = ColorSpace.get(ColorSpace.Named.CIE_LAB);
                                } else {
                                    if (Intrinsics.areEqual(p0, ColorSpaces.cieXyz)) {
                                        aceslc = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
                                    } else {
                                        if (Intrinsics.areEqual(p0, ColorSpaces.dciP3)) {
                                            aceslc = ColorSpace.get(ColorSpace.Named.DCI_P3);
                                        } else {
                                            if (Intrinsics.areEqual(p0, ColorSpaces.displayP3)) {
                                                aceslc = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
                                            } else {
                                                if (Intrinsics.areEqual(p0, ColorSpaces.extendedSrgb)) {
                                                    aceslc = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
                                                } else {
                                                    if (Intrinsics.areEqual(p0, ColorSpaces.linearExtendedSrgb)) {
                                                        aceslc = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
                                                    } else {
                                                        if (Intrinsics.areEqual(p0, ColorSpaces.linearSrgb)) {
                                                            aceslc = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
                                                        } else {
                                                            if (Intrinsics.areEqual(p0, ColorSpaces.ntsc1953)) {
                                                                aceslc = ColorSpace.get(ColorSpace.Named.NTSC_1953);
                                                            } else {
                                                                if (Intrinsics.areEqual(p0, ColorSpaces.proPhotoRgb)) {
                                                                    aceslc = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
                                                                } else {
                                                                    if (Intrinsics.areEqual(p0, ColorSpaces.smpteC)) {
                                                                        // SMPTE_C is the last named check before the API
                                                                        // level decides how HLG, PQ and unmatched specs are
                                                                        // handled.
                                                                        aceslc = ColorSpace.get(ColorSpace.Named.SMPTE_C);
                                                                    } else {
                                                                        // ColorSpace.Named.BT2020_HLG and BT2020_PQ exist
                                                                        // only from API 34. Below that level, every
                                                                        // unmatched spec, including HLG and PQ ones, is
                                                                        // built as a custom RGB space here. This block and
                                                                        // the one under the API 34 branch must stay
                                                                        // identical, or the same spec will yield different
                                                                        // color spaces depending on the API level.
                                                                        if (Build.VERSION.SDK_INT < 34) {
                                                                            // Build a custom RGB color space from the spec
                                                                            if (p0 != null) {
                                                                                // tf stays null unless the spec has parametric
                                                                                // transfer parameters, and its nullness picks which
                                                                                // of the two constructors below is used.
                                                                                ColorSpace.Rgb.TransferParameters tf = null;
                                                                                // The spec's name goes to every constructor below,
                                                                                // so a built space carries that name rather than a
                                                                                // platform one.
                                                                                String name = p0.name;
                                                                                // The white point is handed to the platform as a
                                                                                // float array; the Rgb constructors accept only two
                                                                                // values (xy) or three (XYZ) and throw on other
                                                                                // lengths.
                                                                                float[] whitePoint = p0.whitePoint.toArray();
                                                                                TransferSpec transferSpec = p0.transferParameters;
                                                                                // A parametric transfer copies coefficients A to F
                                                                                // and the gamma, in that order, into the platform
                                                                                // TransferParameters.
                                                                                if (transferSpec != null) {
                                                                                    TransferSpec transferSpec2 = transferSpec;
                                                                                    // The platform throws IllegalArgumentException if
                                                                                    // these values do not form a valid transfer
                                                                                    // function, so a malformed spec fails here, before
                                                                                    // any bitmap is made.
                                                                                    tf = new ColorSpace.Rgb.TransferParameters(transferSpec2.coefficientA, transferSpec2.coefficientB, transferSpec2.coefficientC, transferSpec2.coefficientD, transferSpec2.coefficientE, transferSpec2.coefficientF, transferSpec2.gamma);
                                                                                }
                                                                                // transform is the RGB-to-XYZ matrix; when present
                                                                                // it must hold nine floats, the size the matrix
                                                                                // constructor below takes.
                                                                                float[] transform = p0.transform;
                                                                                if (tf != null) {
                                                                                    // This primaries-based space is built first in every
                                                                                    // parametric case, because its derived matrix is
                                                                                    // what the spec's transform is compared with; the
                                                                                    // primaries must be six values (xyY) or nine (XYZ).
                                                                                    ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, p0.primaries, whitePoint, tf);
                                                                                    // A NaN in transform[0] means the spec carries no
                                                                                    // explicit XYZ transform. In that case the space
                                                                                    // derived from the primaries and white point is
                                                                                    // kept. When a transform is present, it replaces the
                                                                                    // derived one only if the two arrays differ, so a
                                                                                    // matching spec keeps the primaries-based instance.
                                                                                    if (!Float.isNaN(transform[0])) {
                                                                                        // Arrays.equals compares floats exactly, so a
                                                                                        // transform that differs from the derived matrix
                                                                                        // only by rounding still leads to a new space built
                                                                                        // from the matrix.
                                                                                        if (!Arrays.equals(rgb.getTransform(), transform)) {
                                                                                            // A space built from the matrix has the primaries
                                                                                            // and white point that the platform derives back
                                                                                            // from it, not the spec's own primaries and
                                                                                            // whitePoint fields.
                                                                                            aceslc = new ColorSpace.Rgb(name, transform, tf);
                                                                                        } else {
                                                                                            aceslc = rgb;
                                                                                        }
                                                                                    } else {
                                                                                        // With no explicit matrix, the primaries-based space
                                                                                        // is used as it stands.
                                                                                        aceslc = rgb;
                                                                                    }
                                                                                } else {
                                                                                    // Without parametric parameters, oetf and eotf are
                                                                                    // wrapped separately with tags 0 and 1. The spec's
                                                                                    // minValue and maxValue bound the encoded range.
                                                                                    aceslc = new ColorSpace.Rgb(name, p0.primaries, whitePoint, new TransferFunction(p0.oetf, (byte)0), new TransferFunction(p0.eotf, (byte)1), p0.minValue, p0.maxValue);
                                                                                }
                                                                            } else {
                                                                                // A null spec falls back to sRGB.
                                                                                aceslc = ColorSpace.get(ColorSpace.Named.SRGB);
                                                                            }
                                                                        } else {
                                                                            // From API 34 on, the HLG and PQ specs map to their
                                                                            // named platform spaces before any custom build is
                                                                            // attempted.
                                                                            if (Intrinsics.areEqual(p0, ColorSpaces.bt2020Hlg)) {
                                                                                // On API 34 and up, these two checks come after all
                                                                                // the named checks; a match leaves aceslc set, so
                                                                                // the custom build below is skipped.
                                                                                aceslc = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                                                                            } else {
                                                                                if (Intrinsics.areEqual(p0, ColorSpaces.bt2020Pq)) {
                                                                                    // If neither matches, aceslc stays null, and the
                                                                                    // null check just below routes the spec into the
                                                                                    // build.
                                                                                    aceslc = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                                                                                }
                                                                            }
                                                                            // A spec still unmatched at this point is built
                                                                            // exactly as in the API 34 and lower branch above,
                                                                            // including the sRGB fallback for null.
                                                                            if (aceslc == null) {
                                                                                // Only a spec that reached this point with no named
                                                                                // match is built here; a null spec skips the build
                                                                                // and takes sRGB.
                                                                                if (p0 != null) {
                                                                                    ColorSpace.Rgb.TransferParameters tf = null;
                                                                                    String name = p0.name;
                                                                                    float[] whitePoint = p0.whitePoint.toArray();
                                                                                    TransferSpec transferSpec = p0.transferParameters;
                                                                                    if (transferSpec != null) {
                                                                                        TransferSpec transferSpec2 = transferSpec;
                                                                                        // The same A to F and gamma order as in the
                                                                                        // lower-API build, and the same exception if the
                                                                                        // values are invalid.
                                                                                        tf = new ColorSpace.Rgb.TransferParameters(transferSpec2.coefficientA, transferSpec2.coefficientB, transferSpec2.coefficientC, transferSpec2.coefficientD, transferSpec2.coefficientE, transferSpec2.coefficientF, transferSpec2.gamma);
                                                                                    }
                                                                                    float[] transform = p0.transform;
                                                                                    if (tf != null) {
                                                                                        // The primaries-based space is built before the
                                                                                        // matrix check, exactly as it is for older levels,
                                                                                        // so both API paths compare against the same derived
                                                                                        // matrix.
                                                                                        ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, p0.primaries, whitePoint, tf);
                                                                                        if (!Float.isNaN(transform[0])) {
                                                                                            if (!Arrays.equals(rgb.getTransform(), transform)) {
                                                                                                // A matrix that differs in any element replaces the
                                                                                                // primaries-based space, and its primaries and white
                                                                                                // point are then derived from the matrix.
                                                                                                aceslc = new ColorSpace.Rgb(name, transform, tf);
                                                                                            } else {
                                                                                                aceslc = rgb;
                                                                                            }
                                                                                        } else {
                                                                                            aceslc = rgb;
                                                                                        }
                                                                                    } else {
                                                                                        // The platform requires minValue to be less than
                                                                                        // maxValue and throws otherwise, so the spec's range
                                                                                        // must be non-empty.
                                                                                        aceslc = new ColorSpace.Rgb(name, p0.primaries, whitePoint, new TransferFunction(p0.oetf, (byte)0), new TransferFunction(p0.eotf, (byte)1), p0.minValue, p0.maxValue);
                                                                                    }
                                                                                } else {
                                                                                    // sRGB for a null spec keeps createBitmap from
                                                                                    // receiving a null color space on this path.
                                                                                    aceslc = ColorSpace.get(ColorSpace.Named.SRGB);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No DisplayMetrics is passed, and hasAlpha is true. aceslc holds whichever space was
        // resolved above.
        Bitmap backing = Bitmap.createBitmap(null, width, height, config, true, aceslc);
        // The createBitmap overload with hasAlpha and a color space needs API 26 or later, and it
        // accepts only RGB-model spaces. The returned BitmapImage holds the only reference to the
        // new bitmap that this method creates.
        return new BitmapImage(backing);
    }
}
