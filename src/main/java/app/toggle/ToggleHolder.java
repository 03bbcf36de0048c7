package app.toggle;

import android.view.View;

/** A view whose enabled state a posted task sets (CameraTask kind 2). */
public final class ToggleHolder {
    public final View toggle;

    public ToggleHolder(View toggle) {
        this.toggle = toggle;
    }
}
