/*
 * Binds a button, an image, a title and a subtitle under a root view stored in the field named
 * second. The kind is stored, but getRoot returns second for every value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ContentBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialButton button;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    public final int kind;

    public final View second;

    /**
     * The root view is passed first and stored as second; every other argument goes into the field
     * that shares its parameter name.
     */
    public ContentBinding(View second, MaterialButton button, ImageView image, TextView title, TextView subtitle, int kind) {
        this.kind = kind;
        this.second = second;
        this.button = button;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** Kind 1 (product variant info row): the row's info button. */
    public final MaterialButton getButtonInfo() {
        return button;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            default:
                return this.second;
        }
    }
}
