package host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.function.Function;
import org.robolectric.shadows.ShadowLooper;

/**
 * A finger's drag on the screen, as the touch screen hands it to the window: pressed on the middle of the Compose
 * node showing [from] (as [find] finds it), moved a few pixels a frame over [to], let go a little beyond it (a list
 * row dragged by its handle onto another row).
 */
public final class Drag {
    private Drag() {}

    public static void along(View window, Function<String, SemanticsNode> find, String from, String to) {
        // The finger comes down once the screen has settled (its rows laid out where they stay, their pictures loaded
        // in the background), on the nodes then shown.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Rect start = find.apply(from).getBoundsInWindow(), end = find.apply(to).getBoundsInWindow();
        float x = (start.getLeft() + start.getRight()) / 2, y = (start.getTop() + start.getBottom()) / 2;
        // Let go beyond [to]'s middle by a quarter of the way and the touch slop (a drag's first pixels only take it
        // past the slop), so that the dragged row passes [to]'s row.
        float middle = (end.getTop() + end.getBottom()) / 2, beyond = Math.abs(middle - y) / 4 + 16;
        float toY = middle < y ? middle - beyond : middle + beyond;
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, y);
        int steps = Math.max(1, (int) Math.abs(toY - y) / 8);
        for (int i = 1; i <= steps + 2; i++) touch(window, down, MotionEvent.ACTION_MOVE, x, y + (toY - y) * Math.min(i, steps) / steps);
        touch(window, down, MotionEvent.ACTION_UP, x, toY);
    }

    private static void touch(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        // A frame passes, as between two touch events of a moving finger.
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
