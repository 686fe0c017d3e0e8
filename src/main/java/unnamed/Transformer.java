/*
 * Single-method contract that maps one ImageData to another.
 */
package unnamed;

public interface Transformer {
    ImageData transform(ImageData image);
}
