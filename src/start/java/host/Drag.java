package host;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.function.Function;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * A finger's drag on the screen, as the touch screen hands it to the window: pressed on the middle of the Compose
 * node showing [from] (as [find] finds it), moved a few pixels a frame over [to], let go a little beyond it (a list
 * row dragged by its handle onto another row); or pressed on what [from] gives and let go beyond what [to] gives (views).
 */
public final class Drag {
    private Drag() {}

    public static void along(View window, Function<String, SemanticsNode> find, String from, String to) {
        along(window, () -> bounds(find.apply(from).getBoundsInWindow()), () -> bounds(find.apply(to).getBoundsInWindow()));
    }

    /** [view]'s bounds in its window. */
    public static RectF bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new RectF(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static RectF bounds(Rect rect) {
        return new RectF(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }

    public static void along(View window, Supplier<RectF> from, Supplier<RectF> to) {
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
        RectF start = from.get(), end = to.get();
        float x = start.centerX(), y = start.centerY();
        // Let go beyond [to]'s middle by a quarter of the way and the touch slop (a drag's first pixels only take it
        // past the slop), so that the dragged row passes [to]'s row.
        float middle = end.centerY(), beyond = Math.abs(middle - y) / 4 + 16;
        float toY = middle < y ? middle - beyond : middle + beyond;
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, y);
        int steps = Math.max(1, (int) Math.abs(toY - y) / 8);
        // The finger rests there a moment before it lets go (a list takes each move once the last has landed).
        for (int i = 1; i <= steps + 20; i++) touch(window, down, MotionEvent.ACTION_MOVE, x, y + (toY - y) * Math.min(i, steps) / steps);
        touch(window, down, MotionEvent.ACTION_UP, x, toY);
    }

    private static void touch(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        // A frame passes, as between two touch events of a moving finger: for the app's other threads too (a list's
        // diff of the moved rows, worked out in the background).
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
