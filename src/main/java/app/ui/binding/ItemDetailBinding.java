/*
 * Binds an image, a title and a subtitle inside a constraint layout root, along with a kind tag
 * that does not change getRoot's result. The getters return the same fields under other names:
 * getContainer returns root, getTicketLineTitle returns title and getTicketLineValue returns
 * subtitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDetailBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    public final int kind;

    public final ConstraintLayout root;

    /**
     * Each argument is stored in the field of the same name, and none of them is checked for null.
     */
    public ItemDetailBinding(ConstraintLayout root, ImageView image, TextView title, TextView subtitle,
                             int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The row's container, its title and its value, as the price breakdown rows name them. */
    public final ConstraintLayout getContainer() {
        return root;
    }

    public final TextView getTicketLineTitle() {
        return title;
    }

    public final TextView getTicketLineValue() {
        return subtitle;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            default:
                return this.root;
        }
    }
}
