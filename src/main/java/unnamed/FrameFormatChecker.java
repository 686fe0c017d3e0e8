/*
 * Records the arrival time of each frame whose format is -1 and keeps only the latest five. When
 * five such frames fall within five seconds, it logs a warning, at most once every five seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class FrameFormatChecker {
  public static final FormatLogger LOGGER = new FormatLogger("StreamingFormatChecker", "");
  public final LinkedList timestamps = new LinkedList();
  public long lastWarningTime = -1L;

  public final void recordFrame(FrameData frameData) {
    // Frames in any other format are ignored and leave the timestamp window unchanged.
    if (frameData.format != -1) {
      return;
    }

    Long elapsedRealtime = Long.valueOf(SystemClock.elapsedRealtime());
    this.timestamps.add(elapsedRealtime);

    if (this.timestamps.size() > 5)
      this.timestamps.removeFirst();


    // For example, with timestamps 1000 to 4000 ms, 4000 - 1000 = 3000 < 5000. The warning fires
    // if none has been logged yet (-1) or the last one was at least 5000 ms ago.
    if (this.timestamps.size() == 5) {
        Long firstRecorded = (Long) this.timestamps.peekFirst();
      PermissionHelper.checkNotNull(firstRecorded);
      if ((long)(elapsedRealtime.longValue() - firstRecorded.longValue()) < 5000L &&
              (this.lastWarningTime == -1L ||
              (long)(elapsedRealtime.longValue() - this.lastWarningTime) >= 5000L)) {

          this.lastWarningTime = elapsedRealtime.longValue();
          FormatLogger logger = LOGGER;
        if (Log.isLoggable(logger.tag, 5))
            Log.w("StreamingFormatChecker", logger.format("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
      }
    }
  }
}
