/*
 * Static helpers that change a 4x4 texture-coordinate matrix in place with android.opengl.Matrix.
 */
package unnamed;

import android.opengl.Matrix;

public abstract class TextureMatrixUtils implements MatrixTransform
{
    public static final MatrixOperation uvTransform;

    static {
        uvTransform = new MatrixOperation((byte) 2);
    }

    public static void rotateUvMatrix(final float[] array, final float n) {
        // Moving to the centre (0.5, 0.5), rotating n degrees about z and moving back makes the
        // texture turn around its centre rather than its corner.
        Matrix.translateM(array, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(array, 0, n, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(array, 0, -0.5f, -0.5f, 0.0f);
    }

    public static void flipUvMatrix(final float[] array) {
        // Mirrors v about 0.5: v becomes 1 - v, so 0 maps to 1 and 0.25 maps to 0.75.
        Matrix.translateM(array, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(array, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(array, 0, -0.0f, -0.5f, 0.0f);
    }
}
