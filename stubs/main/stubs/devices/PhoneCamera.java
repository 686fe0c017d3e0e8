// Stand-in for the phone's camera as CameraX hands it to the app (a device: no camera can be opened
// here). While the lifecycle that bound an analysis to it is started, it hands the analyzer a frame
// every 100 ms made from the image file the run names: PhoneCamera.show(file) from a test, or
// -Dstubs.camera.image=<file> for the start command. A frame is YUV_420_888 like CameraX's analysis
// output: the picture's luminance in the Y plane, grey chroma. As with STRATEGY_KEEP_ONLY_LATEST, no
// frame is handed on while the analyzer still holds the last one. It draws no preview.
package stubs.devices;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public final class PhoneCamera {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;
    static final long FRAME_INTERVAL_MS = 100;

    private static volatile File shown;
    private static File decodedFile;
    private static long decodedStamp;
    private static BufferedImage decoded;

    private final List<Binding> bindings = new ArrayList<>();

    /** What the camera sees from now on; null: the picture named by -Dstubs.camera.image, if any. */
    public static void show(File image) {
        shown = image;
    }

    /** Binds an analysis on the front or back camera to the owner's lifecycle. */
    public synchronized void bind(LifecycleOwner owner, int lensFacing, ImageAnalysis.Analyzer analyzer) {
        // Any facing value other than these two throws, so a selector that names no facing fails
        // here, while CameraX with no facing filter picks any available camera.
        if (lensFacing != LENS_FACING_FRONT && lensFacing != LENS_FACING_BACK) {
            throw new IllegalArgumentException("No available camera can be found with lens facing " + lensFacing);
        }
        Binding binding = new Binding(owner, analyzer);
        bindings.add(binding);
        binding.handler.postDelayed(binding, FRAME_INTERVAL_MS);
    }

    /** Unbinds everything. */
    public synchronized void clearAll() {
        for (Binding binding : bindings) {
            binding.handler.removeCallbacks(binding);
        }
        bindings.clear();
    }

    private synchronized boolean isBound(Binding binding) {
        return bindings.contains(binding);
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final ImageAnalysis.Analyzer analyzer;
        final Handler handler = new Handler(Looper.getMainLooper());
        volatile Frame held;

        Binding(LifecycleOwner owner, ImageAnalysis.Analyzer analyzer) {
            this.owner = owner;
            this.analyzer = analyzer;
        }

        @Override
        public void run() {
            if (!isBound(this)) {
                return;
            }
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                synchronized (PhoneCamera.this) {
                    bindings.remove(this);
                }
                return;
            }
            if (state.isAtLeast(Lifecycle.State.STARTED) && held == null) {
                BufferedImage picture = picture();
                if (picture != null) {
                    held = new Frame(this, picture);
                    analyzer.analyze(held);
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    }

    private static synchronized BufferedImage picture() {
        File file = shown;
        if (file == null && System.getProperty("stubs.camera.image") != null) {
            file = new File(System.getProperty("stubs.camera.image"));
        }
        if (file == null || !file.isFile()) {
            return null;
        }
        if (!file.equals(decodedFile) || file.lastModified() != decodedStamp) {
            try {
                decoded = ImageIO.read(file);
            } catch (IOException e) {
                decoded = null;
            }
            decodedFile = file;
            decodedStamp = file.lastModified();
        }
        return decoded;
    }

    private static final class Frame implements ImageProxy {
        private final Binding binding;
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;
        /**
         * Every frame reports a rotation of 0 and an identity sensor-to-buffer matrix, whatever
         * the facing, where CameraX fills these in from the camera's real orientation; only the
         * timestamp, taken when the frame is built, varies.
         */
        private final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(),
                SystemClock.elapsedRealtimeNanos(), 0, new Matrix(), 0);
        private Rect cropRect;

        Frame(Binding binding, BufferedImage picture) {
            this.binding = binding;
            width = picture.getWidth();
            height = picture.getHeight();
            byte[] luma = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = picture.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff;
                    int g = (rgb >> 8) & 0xff;
                    int b = rgb & 0xff;
                    luma[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                }
            }
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new PlaneProxy[] {plane(luma, width), plane(chroma, chromaWidth), plane(chroma.clone(), chromaWidth)};
            cropRect = new Rect(0, 0, width, height);
        }

        private static PlaneProxy plane(byte[] bytes, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer();
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
            if (binding.held == this) {
                binding.held = null;
            }
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            // No media image lies behind it; readers take the planes.
            return null;
        }
    }
}
