/*
 * Derives ripple colors from a background tint. For the selected, focused and fallback entries it
 * looks up the tint for a related state and doubles its alpha, capped at 255. On older platforms
 * it warns when the default tint is transparent but the enabled-and-pressed tint is not. It also
 * tests whether a state set is both enabled and active.
 */
package app.ripple;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColorUtils {
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleColorUtils.class.getSimpleName();

    /**
     * Entry order matters, because ColorStateList uses the first entry that matches. Selected
     * beats focused, and StateSet.NOTHING catches every other state. Each color is looked up under
     * a different state than it is stored for; for example, the selected entry takes the
     * selected-and-pressed tint.
     */
    public static ColorStateList createRippleColorStateList(ColorStateList backgroundTintList) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        states[0] = SELECTED_STATE;
        colors[0] = getRippleColorForState(backgroundTintList, SELECTED_PRESSED_STATE);
        states[1] = FOCUSED_STATE;
        colors[1] = getRippleColorForState(backgroundTintList, FOCUSED_STATE);
        states[2] = StateSet.NOTHING;
        colors[2] = getRippleColorForState(backgroundTintList, PRESSED_STATE);
        return new ColorStateList(states, colors);
    }

    /**
     * A null tint list gives color 0, fully transparent. The RGB is kept and only alpha changes.
     * For example, alpha 64 becomes 128, while alpha 160 would double to 320 and is capped at 255.
     */
    public static int getRippleColorForState(ColorStateList backgroundTintList, int[] state) {
        int colorForState;
        if (backgroundTintList != null) {
            colorForState = backgroundTintList.getColorForState(state, backgroundTintList.getDefaultColor());
        } else {
            colorForState = 0;
        }
        return ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static ColorStateList ensureValidRippleColor(ColorStateList backgroundTintList) {
        // A null list becomes a single transparent color, so callers never get null back.
        if (backgroundTintList == null) {
            return ColorStateList.valueOf(0);
        }
        // Checked only on API 27 and below; the list is returned unchanged whether or not the
        // warning fires.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(backgroundTintList.getDefaultColor()) == 0) {
            int[] state = ENABLED_PRESSED_STATE;
            if (Color.alpha(backgroundTintList.getColorForState(state, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
        }
        return backgroundTintList;
    }

    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        int hasEnabled = 0;
        int hasActive = 0;
        // Each flag is set as soon as a matching state appears, in any order. An empty array
        // leaves both clear and returns false.
        for (int state : stateSet) {
            if (state == 16842910) {
                hasEnabled = 1;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                hasActive = 1;
            }
        }
        return hasEnabled != 0 && hasActive != 0;
    }

    public RippleColorUtils() {
    }
}
