package app.view;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * A window's insets controller (androidx.core's WindowInsetsControllerCompat) as the keyboard
 * tasks use it: {@link #impl} shows the soft keyboard.
 */
public final class InsetsController {
    public final Impl impl;

    /** The controller of [window], which hosts [view]. */
    public InsetsController(View view, Window window) {
        this(new WindowInsetsControllerCompat(window, view));
    }

    public InsetsController(WindowInsetsControllerCompat controller) {
        this.impl = new Impl(controller);
    }

    /** What the controller does for the keyboard tasks. */
    public static final class Impl {
        private final WindowInsetsControllerCompat controller;

        Impl(WindowInsetsControllerCompat controller) {
            this.controller = controller;
        }

        /** Shows the soft keyboard (the IME insets). */
        public void showKeyboard() {
            controller.show(WindowInsetsCompat.Type.ime());
        }
    }
}
