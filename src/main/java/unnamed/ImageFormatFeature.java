/*
 * Describes the image-format feature with jpegR fixed to true, so toString always reports JPEG_R
 * and getFormat gives IMAGE_FORMAT.
 */
package unnamed;

public final class ImageFormatFeature extends Feature {
    public final boolean jpegR = true;
    public final FeatureType format = FeatureType.IMAGE_FORMAT;

    @Override
    public final FeatureType getFormat() {
        return this.format;
    }

    public String toString() {
        return "ImageFormatFeature(imageCaptureOutputFormat=" + (this.jpegR ? this.jpegR ? "JPEG_R" : "UNDEFINED(1)" : "JPEG") + ')';
    }
}
