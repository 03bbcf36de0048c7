/*
 * Holds two image views and a kind tag. getRoot returns the first image for kind 0, kind 1 and any
 * other value, so the kind never changes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

public final class DualImageBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final int kind;

    public DualImageBinding(ImageView first, ImageView second, int kind) {
        this.kind = kind;
        this.firstImage = first;
        this.secondImage = second;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return this.firstImage;
        }
    }
}
