/*
 * Looks up a TextView and an ImageView inside the item view by id. It bundles them, with the root
 * view cast to ConstraintLayout, into a ConstraintInfoBinding.
 */
package app.reservations.list;

import app.ui.binding.ConstraintInfoBinding;
import app.util3.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BindingViewHolder extends BaseViewHolder {
    public final ConstraintInfoBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        int i = 2131363246;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, i);
        if (textView != null) {
            i = 2131363447;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, i);
            if (imageView != null) {
                this.binding = new ConstraintInfoBinding(imageView, textView, (ConstraintLayout) view);
                return;
            }
        }
        // i still holds the id of the first lookup that failed, so the exception names the missing
        // view's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
