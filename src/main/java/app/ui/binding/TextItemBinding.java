/*
 * Wraps a single-text item: a ConstraintLayout root and one material text view, both stored once
 * by the constructor.
 */
package app.ui.binding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class TextItemBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final MaterialTextView materialTextView;

    public TextItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, MaterialTextView materialTextView) {
        this.root = root;
        this.materialTextView = materialTextView;
    }

    /**
     * getRoot returns the layout, not the text view; set text through materialTextView.
     */
    @Override
    public final androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
