/*
 * Binds a root, a first view, up to four panels, a title and a subtitle for several row layouts,
 * told apart by kind. Two constructors take kind from the caller and one fixes it at 0. getRoot
 * returns root, casting it to ConstraintLayout for every kind except 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileBinding implements androidx.viewbinding.ViewBinding {

    public final View first;
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;
    public final View fourthPanel;
    public final TextView subtitle;
    public final TextView title;
    public final int kind;
    public final View root;

    /**
     * Stores linearLayout as first, linearLayout2 as secondPanel, textView as firstPanel, text as
     * thirdPanel, checkBox as title and checkBox2 as subtitle. fourthPanel is left null, so code
     * that reads it must handle null for these bindings.
     */
    public ProfileBinding(final View view, final View linearLayout, final View linearLayout2, final TextView textView, final View text, final TextView checkBox, final TextView checkBox2, final int n) {
        this.kind = n;
        this.root = view;
        this.first = linearLayout;
        this.secondPanel = linearLayout2;
        this.firstPanel = textView;
        this.thirdPanel = text;
        this.fourthPanel = null;
        this.title = checkBox;
        this.subtitle = checkBox2;
    }

    /**
     * The item row's views (ItemRowView, layout view_item_row): the icon's background box is
     * firstPanel, the end icon secondPanel, the caption thirdPanel and the icon fourthPanel; the
     * supporting text goes to title and the title view to subtitle, as in the kind constructor.
     */
    public ProfileBinding(final View view, final AppCompatImageView iconEnd, final AppCompatImageView imageBackground, final MaterialTextView imageCaption, final AppCompatImageView imageIcon, final MaterialTextView supportingText, final MaterialTextView titleView, final int n) {
        // first also receives iconEnd, so first and secondPanel refer to the same view.
        this.kind = n;
        this.root = view;
        this.first = iconEnd;
        this.firstPanel = imageBackground;
        this.secondPanel = iconEnd;
        this.thirdPanel = imageCaption;
        this.fourthPanel = imageIcon;
        this.title = supportingText;
        this.subtitle = titleView;
    }

    @Override
    public final View getRoot() {
        // With kind 1 the root comes back uncast; any other kind casts it. Bindings from the two
        // kind-taking constructors therefore need a ConstraintLayout root unless kind is 1, or
        // getRoot throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    public ProfileBinding(final ConstraintLayout root, final ConstraintLayout first, final ImageView secondPanel, final ImageView imageView, final ImageView imageView2, final ImageView firstPanel, final ImageView thirdPanel, final TextView title, final TextView subtitle) {
        this.kind = 0;
        this.root = root;
        this.first = first;
        this.secondPanel = secondPanel;
        this.firstPanel = firstPanel;
        this.thirdPanel = thirdPanel;
        // fourthPanel stays null here as well. Kind 0 fits the ConstraintLayout root this
        // constructor requires, so getRoot's cast holds.
        this.fourthPanel = null;
        this.title = title;
        this.subtitle = subtitle;
    }
}
