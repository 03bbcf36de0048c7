/*
 * Binds the hextag validation layout: a permissions group and button, a camera group, a
 * CameraBarcodeDetectorView, a glyph view, a MotionLayout and an instruction text. inflate hands
 * the root to bind, which looks the seven ids up in order and throws on the first one absent. A
 * layout that omits any of them, even the permissions views, therefore cannot be bound.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.motion.widget.MotionLayout;
import co.zenbevo.android.lib.barcode_scanner.view.CameraBarcodeDetectorView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_validation_hextag, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketValidationHextagBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The two groups and imageGlyph are plain View references, enough for visibility changes;
     * anything subclass-specific needs a cast.
     */
    public final View groupPermissions;

    public final View groupCamera;

    public final View imageGlyph;

    public final MotionLayout motionLayout;

    public final TextView textInstruction;

    /**
     * bind's generic lookup casts to this library type, so a different view type under
     * R.id.cameraView throws ClassCastException in bind.
     */
    public final CameraBarcodeDetectorView cameraView;

    public final View buttonPermissions;

    public FragmentTicketValidationHextagBinding(LinearLayout rootView, View groupPermissions, View groupCamera, View imageGlyph, MotionLayout motionLayout, TextView textInstruction, CameraBarcodeDetectorView cameraView, View buttonPermissions) {
        this.rootView = rootView;
        this.groupPermissions = groupPermissions;
        this.groupCamera = groupCamera;
        this.imageGlyph = imageGlyph;
        this.motionLayout = motionLayout;
        this.textInstruction = textInstruction;
        this.cameraView = cameraView;
        this.buttonPermissions = buttonPermissions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketValidationHextagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketValidationHextagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate so bind sees the layout root. The parent only supplies layout
        // parameters and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ticket_validation_hextag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketValidationHextagBinding bind(View rootView) {
        int id;
        // Each null result breaks out with id set to that view. For example, if cameraView is
        // missing, the five earlier views are found, buttonPermissions is never checked, and the
        // error names cameraView.
        missingId: {
            id = R.id.groupPermissions;
            View groupPermissions = ViewBindings.findChildViewById(rootView, id);
            if (groupPermissions == null) {
                break missingId;
            }
            id = R.id.groupCamera;
            View groupCamera = ViewBindings.findChildViewById(rootView, id);
            if (groupCamera == null) {
                break missingId;
            }
            id = R.id.imageGlyph;
            View imageGlyph = ViewBindings.findChildViewById(rootView, id);
            if (imageGlyph == null) {
                break missingId;
            }
            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.textInstruction;
            TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
            if (textInstruction == null) {
                break missingId;
            }
            id = R.id.cameraView;
            CameraBarcodeDetectorView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.buttonPermissions;
            View buttonPermissions = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermissions == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless rootView is a LinearLayout.
            return new FragmentTicketValidationHextagBinding((LinearLayout) rootView, groupPermissions, groupCamera, imageGlyph, motionLayout, textInstruction, cameraView, buttonPermissions);
        }
        // Converts the failing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
