/*
 * Bottom sheet dialog that, once attached to a window, lets its content draw behind the system
 * bars. It turns off decor fitting on the window and fitsSystemWindows on the sheet container and
 * on an inner view, then sends the container's insets to a listener built with the owning
 * fragment.
 */
package app.nornerio.callbacks;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment;
import app.util3.SerializerUtils;

public final class EdgeToEdgeDialog extends BottomSheetDialog {

    public final EdgeToEdgeBottomSheetDialogFragment
    fragment;
    public EdgeToEdgeDialog(EdgeToEdgeBottomSheetDialogFragment fragment, Context context) {
        // The int goes to BottomSheetDialog as its theme resource id.
        super(context, 2132083605);
        this.fragment = fragment;
    }

    @Override
    public void onAttachedToWindow() {
        // Calling super first means the window and view settings below are the last ones applied.
        super.onAttachedToWindow();

        // 1. Edge-to-edge
        Window window = getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        // 2. Disable fitsSystemWindows for the container and handle insets there
        View container = findViewById(com.google.android.material.R.id.container);
        // Each lookup is null-checked, so a layout without that view just skips the step.
        if (container != null) {
            container.setFitsSystemWindows(false);
            EdgeToEdgeInsetsListener listener = new EdgeToEdgeInsetsListener(fragment, 1);
            ViewCompat.setOnApplyWindowInsetsListener(container, listener);
        }

        // 3. Disable fitsSystemWindows for the inner view
        View root = findViewById(2131362181);
        if (root != null) {
            root.setFitsSystemWindows(false);
        }
    }
}
