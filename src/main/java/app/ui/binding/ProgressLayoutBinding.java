/*
 * Binds a ConstraintLayout whose five required children are checked in a fixed order; only the
 * first ImageView and the ProgressBar are kept as fields, and the rest must merely exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final ProgressBar progress;

    public ProgressLayoutBinding(final ConstraintLayout rootView,
                                 final ImageView headerImageView,
                                 final ProgressBar progressBarView) {
        this.root = rootView;
        this.image = headerImageView;
        this.progress = progressBarView;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ProgressLayoutBinding bind(final View rootView) {

        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        // id tracks the child under check; if the first four are found and the TextView is not,
        // the message names the fifth ID.
        int id = 2131362530;
        ImageView headerImageView = (ImageView)ViewFinder.findChildViewById(rootView, 2131362530);
        if (headerImageView != null) {
            id = 2131362534;
            if ((ImageView)ViewFinder.findChildViewById(rootView, 2131362534) != null) {
                id = 2131362544;
                if ((ImageView)ViewFinder.findChildViewById(rootView, 2131362544) != null) {
                    id = 2131362911;
                    ProgressBar progressBarView = (ProgressBar)ViewFinder.findChildViewById(rootView, 2131362911);
                    if (progressBarView != null) {
                        id = 2131363280;
                        if ((TextView)ViewFinder.findChildViewById(rootView, 2131363280) != null) {
                            return new ProgressLayoutBinding(constraintLayout, headerImageView, progressBarView);
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
