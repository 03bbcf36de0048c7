/*
 * Holds a linear layout root and one image view stored as compartmentCodeLabel. getRoot returns
 * the layout, so the image is reached only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class LinearImageBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView compartmentCodeLabel;
    public final LinearLayout rootView;

    public LinearImageBinding(LinearLayout rootView, ImageView compartmentCodeLabel) {
        this.rootView = rootView;
        this.compartmentCodeLabel = compartmentCodeLabel;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
