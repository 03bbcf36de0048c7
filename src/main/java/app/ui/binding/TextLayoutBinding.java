/*
 * Holds a ConstraintLayout root and a TextView with a kind supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {

    /**
     * Read only by getRoot, whose every branch, including the default, returns root, so kind
     * changes no behaviour here.
     */
    public final int kind;

    public final ConstraintLayout root;

    public final TextView text;

    public TextLayoutBinding(final ConstraintLayout rootView,
                             final TextView textTextView,
                             final int kind) {
        this.kind = kind;
        this.root = rootView;
        this.text = textTextView;
    }

    /** The text view, which the terms row uses for its linked terms text. */
    public final TextView getTextTerms() {
        return text;
    }

    @Override
    public final View getRoot() {
        switch(kind) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }

}
