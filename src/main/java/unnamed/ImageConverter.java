/*
 * Converts an InputFrame into an NV21-ordered buffer: width*height luma bytes followed by
 * interleaved V and U samples. Frames with format -1 are read from their Bitmap and converted
 * pixel by pixel with integer BT.601 weights. Format 35 frames are read from their three Image
 * planes. These are copied in bulk when the chroma planes already share an interleaved layout, and
 * by copyPlane per plane otherwise. Unlisted formats throw ImageFormatException, and any Throwable
 * is rethrown unchanged. Two ComposableBlock constants are also created once at class load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageConverter {
   public static final ComposableBlock sizeOption;
   public static final ComposableBlock formatOption;

   static {
      ThemedLambdaDispatcher dispatcher = new ThemedLambdaDispatcher((byte)21);
      sizeOption = new ComposableBlock(11702189, false, dispatcher);
      dispatcher = new ThemedLambdaDispatcher((byte)22);
      formatOption = new ComposableBlock(-1620392271, false, dispatcher);
   }

   public static ByteBuffer toByteBuffer(InputFrame frame) {
      try {
         int format = frame.format;
         if (format != -1) {
            if (format == 17) {
               Intrinsics.checkNotNull(null);
               throw null;
            }

            if (format != 35) {
               if (format != 842094169) {
                  // Any format other than -1, 17, 35 and 842094169 ends here, with 13 passed to
                  // the exception.
                  throw new ImageFormatException("Unsupported image format", 13);
               }

               Intrinsics.checkNotNull(null);
               throw null;
            }

            Image.Plane[] planes = frame.getPlanes();
            Intrinsics.checkNotNull(planes);
            int width = frame.width;
            int height = frame.height;
            // NV21 needs size luma bytes plus size/2 chroma bytes; for 640x480, size 307200 and
            // quarter 76800 give a 460800-byte array.
            int size = width * height;
            int quarter = size / 4;
            byte[] nv21 = new byte[quarter + quarter + size];
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int position = vBuffer.position();
            int limit = uBuffer.limit();
            // Checks whether the U and V planes overlap as one interleaved VU buffer
            ((Buffer)vBuffer).position(position + 1);
            ((Buffer)uBuffer).limit(limit - 1);
            // With V's start moved forward one byte and U's end moved back one byte, the two
            // windows match only when both point into one VU block offset by a byte. remaining
            // must then equal chromaSize - 2, e.g. 153598 for 640x480.
            int remaining = vBuffer.remaining();
            int chromaSize = (size + size) / 4;
            boolean interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0;
            ((Buffer)vBuffer).position(position);
            ((Buffer)uBuffer).limit(limit);
            // Positions and limits are restored first so the copies read whole planes. In the
            // shared case the luma is copied in one get, then the first V byte, then chromaSize -
            // 1 bytes from U, which already alternate U and V.
            if (interleaved) {
               planes[0].getBuffer().get(nv21, 0, size);
               ByteBuffer chromaBuffer = planes[1].getBuffer();
               planes[2].getBuffer().get(nv21, size, 1);
               chromaBuffer.get(nv21, size + 1, chromaSize - 1);
            } else {
               // Otherwise each plane is copied using its own strides: luma into consecutive
               // bytes, V into even offsets from size and U into odd offsets from size + 1.
               copyPlane(planes[0], width, height, nv21, 0, 1);
               copyPlane(planes[1], width, height, nv21, size + 1, 2);
               copyPlane(planes[2], width, height, nv21, size, 2);
            }

            return ByteBuffer.wrap(nv21);
         }

         Bitmap source = frame.bitmap;
         Intrinsics.checkNotNull(source);
         // getPixels cannot read HARDWARE bitmaps, so those are copied to ARGB_8888 first; other
         // configs are read in place.
         Bitmap bitmap = source.getConfig() == Bitmap.Config.HARDWARE ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         int size = width * height;
         int[] pixels = new int[size];
         bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
         int halfHeight = (int)Math.ceil(height / 2.0);
         // Chroma takes two bytes per 2x2 block, rounded up: a 5x3 bitmap needs 15 + 4*3 = 27
         // bytes.
         ByteBuffer buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int)Math.ceil(width / 2.0) + size);
         // Converts ARGB pixels to NV21: luma first, then interleaved VU samples
         int uvIndex = size;
         int yIndex = 0;
         int index = 0;
         for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
               int pixel = pixels[index];
               int blue = pixel & 0xff;
               int red = pixel >> 16 & 0xff;
               int green = pixel >> 8 & 0xff;
               // Luma is rounded with +128 and >>8, then offset by 16; a white pixel gives (56228
               // >> 8) + 16 = 235. Only the upper bound is clamped.
               buffer.put(yIndex, (byte)Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
               // A VU pair is written when the row is even and the running pixel index, not the
               // column, is even; uvIndex advances by 2 per pair.
               if (row % 2 == 0 && index % 2 == 0) {
                  int nextIndex = uvIndex + 1;
                  // V is written before U to keep NV21 order; for a gray pixel both terms cancel
                  // to 128.
                  buffer.put(uvIndex, (byte)Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                  uvIndex += 2;
                  buffer.put(nextIndex, (byte)Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
               }

               index++;
               yIndex++;
            }
         }

         return buffer;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Copies one plane into out at every step-th byte from offset, following the plane's row and
    * pixel strides. rows is the buffer limit over rowStride, rounded up, and columns is width
    * divided by height/rows. A 640x480 luma plane with rowStride 640 gives 480 rows of 640. A
    * chroma plane with rowStride 320 and limit 76800 gives 240 rows of 320. Reads are absolute
    * after the rewind, so the position stays at zero.
    */
   public static final void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
      ByteBuffer buffer = plane.getBuffer();
      ((Buffer)buffer).rewind();
      int limit = buffer.limit();
      int rows = (plane.getRowStride() + limit - 1) / plane.getRowStride();
      if (rows != 0) {
         int columns = width / (height / rows);
         int rowStart = 0;
         for (int row = 0; row < rows; row++) {
            int position = rowStart;
            for (int column = 0; column < columns; column++) {
               out[offset] = buffer.get(position);
               offset += step;
               position += plane.getPixelStride();
            }

            // Each row starts rowStride bytes after the previous one, skipping any padding past
            // the pixel data.
            rowStart += plane.getRowStride();
         }
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
