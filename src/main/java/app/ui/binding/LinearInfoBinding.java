/*
 * Binds a label text view and an icon image inside a linear layout root, and getLabel and getIcon
 * return capacityLabel and uriImagePlant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearInfoBinding implements androidx.viewbinding.ViewBinding {

    public final TextView capacityLabel;
    public final int kind;
    public final LinearLayout root;
    public final ImageView uriImagePlant;

    @Override
    public final View getRoot() {
        // Both branches return root, so the kind passed to the constructor does not change what
        // getRoot gives back.
        if (this.kind != 0) {
            return this.root;
        }
        return this.root;
    }

    /** The label, as the segment rows name it. */
    public final TextView getLabel() {
        return capacityLabel;
    }

    /** The icon, as the segment rows name it. */
    public final ImageView getIcon() {
        return uriImagePlant;
    }

    public LinearInfoBinding(LinearLayout root, TextView capacityLabel, ImageView uriImagePlant, int kind) {
        this.kind = kind;
        this.root = root;
        this.capacityLabel = capacityLabel;
        this.uriImagePlant = uriImagePlant;
    }
}
