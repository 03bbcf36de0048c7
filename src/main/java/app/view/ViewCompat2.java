package app.view;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view state kept beside the views themselves (androidx.core's ViewCompat keeps such maps). */
public final class ViewCompat2 {
    /** State kept per view, dropped with the view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompat2() {
    }
}
