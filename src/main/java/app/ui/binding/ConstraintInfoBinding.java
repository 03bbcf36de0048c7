package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintInfoBinding implements androidx.viewbinding.ViewBinding {

    public final TextView first;
    public final ImageView icon;
    public final int kind;
    public final ConstraintLayout root;

    /**
     * Fixed kind 1. Arguments come as icon, text, root, unlike the four-argument constructor.
     */
    public ConstraintInfoBinding(ImageView icon, TextView first, ConstraintLayout root) {
        this.kind = 1;
        this.icon = icon;
        this.first = first;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        // Every kind returns root, so kind only records which constructor was used.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return this.root;
        }
    }

    /** The image view, which the reservations list's section row uses as its divider. */
    public final ImageView getViewDivider() {
        return icon;
    }

    /** The text view, which the status row uses as its label. */
    public final TextView getLabel() {
        return first;
    }

    public ConstraintInfoBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView txt, int kind) {
        this.kind = kind;
        this.root = constraintLayout;
        this.icon = imageView;
        this.first = txt;
    }
}
