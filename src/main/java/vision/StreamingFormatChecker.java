/*
 * Warns when detector input arrives as Bitmap frames at a high rate. Each checkFrame call for a
 * Bitmap image adds the current elapsed-realtime timestamp to a window that keeps the last five.
 * Once the window is full and those five frames span less than five seconds, it logs a warning, at
 * most once every five seconds. Frames in other formats leave both the window and the last-warning
 * time untouched.
 */
package vision;

import app.dispatch.CacheHolder;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.common.InputImage;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/** Checks whether stream is in a non-optimized format (i.e. Bitmap). */
public final class StreamingFormatChecker {

  public static final CacheHolder logger = new CacheHolder("StreamingFormatChecker", "");

  private static final int TIMESTAMP_BUFFER_SIZE = 5;

  private static final long MIN_ELAPSED_MS = TimeUnit.SECONDS.toMillis(5);

  private static final long WARN_MIN_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5);

  public final LinkedList<Long> frameTimestamps = new LinkedList<>();

  /** The last time at which a warning was logged. */
  public long lastWarningMillis = -1L;

  public final void checkFrame(InputImage image) {
    // Bitmap format.
    if (image.getFormat() != -1) {
      return;
    }

    // elapsedRealtime counts from boot, including sleep, and does not jump with wall-clock
    // changes, so the gaps stay meaningful.
    long currentMillis = SystemClock.elapsedRealtime();

    frameTimestamps.add(currentMillis);

    while (frameTimestamps.size() > TIMESTAMP_BUFFER_SIZE) {
      frameTimestamps.removeFirst();
    }

    // Fewer than five Bitmap frames have arrived so far, which is too few to judge the rate.
    if (frameTimestamps.size() < TIMESTAMP_BUFFER_SIZE) {
      return;
    }

    Long firstTimestamp = frameTimestamps.peekFirst();
    Preconditions.checkNotNull(firstTimestamp);
    long elapsedMillis = currentMillis - firstTimestamp;
    // Example: Bitmap frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 < 5000, so a warning is
    // logged at 4000. A frame at 5000 also gives a 4000 ms span, but only 1000 ms have passed
    // since that warning, so nothing is logged.
    if (elapsedMillis < MIN_ELAPSED_MS
        // Wait for some time before emitting a new warning so we won't flog the user!
        && (lastWarningMillis == -1L
            || currentMillis - lastWarningMillis >= WARN_MIN_INTERVAL_MS)) {

      lastWarningMillis = currentMillis;
      // Priority 5 is Log.WARN.
      if (Log.isLoggable((String) logger.tag, 5)) {
        Log.w(
            "StreamingFormatChecker",
            logger.formatMessage(
                "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                    + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                    + " NV21 format for (legacy) camera API and directly pass down the byte array to"
                    + " ML Kit."));
      }
    }
  }
}
