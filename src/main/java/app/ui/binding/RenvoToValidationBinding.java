/*
 * Holds a layout that pairs a camera barcode detector view with a cancel button, two Groups, an
 * icon, a spacer and a body text, all under a MotionLayout root. All are final fields set once by
 * the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import co.zenbevo.android.lib.barcode_scanner.view.CameraBarcodeDetectorView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by ViewBindingDispatcher.kt, which checks the layout's views by id.
 */
public final class RenvoToValidationBinding implements androidx.viewbinding.ViewBinding {

    /**
     * MotionLayout is a ConstraintLayout subclass that animates between constraint sets, so
     * transitions for the children are driven from the root.
     */
    public final MotionLayout root;
    public final MaterialButton cancelBtnView;
    public final CameraBarcodeDetectorView cameraSurfaceViewView;
    public final Group instructionGroupView;
    public final Group invalidGroupView;
    public final ImageView iconView;
    /**
     * A Space draws nothing; it only takes up room in the layout.
     */
    public final Space space2View;
    public final TextView bodyView;

    public RenvoToValidationBinding(MotionLayout root, MaterialButton cancelBtnView, CameraBarcodeDetectorView cameraSurfaceViewView, Group instructionGroupView, Group invalidGroupView, ImageView iconView, Space space2View, TextView bodyView) {
        this.root = root;
        this.cancelBtnView = cancelBtnView;
        this.cameraSurfaceViewView = cameraSurfaceViewView;
        this.instructionGroupView = instructionGroupView;
        this.invalidGroupView = invalidGroupView;
        this.iconView = iconView;
        this.space2View = space2View;
        this.bodyView = bodyView;
    }

    /**
     * Narrowed to MotionLayout so callers can work with its transitions on the root without a
     * cast.
     */
    @Override
    public final MotionLayout getRoot() {
        return root;
    }
}
