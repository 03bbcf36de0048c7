/*
 * Groups up to four views of a card layout behind a kind tag. One constructor takes the kind from
 * the caller, and the other fixes it at 0 and stores the card, the frame layout, the group and the
 * last image view. getRoot returns firstView and casts it for kinds above 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {

    public final View fourthView;
    public final int kind;
    public final View secondView;
    public final View thirdView;

    public CardBinding(View view, View imageView, View cardView, View textView, int i) {
        this.kind = i;
        this.firstView = view;
        this.secondView = imageView;
        this.thirdView = cardView;
        this.fourthView = textView;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            case 1:
                return this.firstView;
            // Kinds other than 0 and 1 cast firstView to ConstraintLayout, so a binding built with
            // such a kind needs a ConstraintLayout there, or getRoot throws ClassCastException.
            default:
                return (ConstraintLayout) this.firstView;
        }
    }

    public CardBinding(View card, FrameLayout frameLayout, ShapeableImageView drawableView, Group groupView,
                       ImageView textView, ImageView imageView) {
        this.kind = 0;
        this.firstView = card;
        this.secondView = frameLayout;
        this.thirdView = groupView;
        this.fourthView = imageView;
    }

    public final View firstView;
}
