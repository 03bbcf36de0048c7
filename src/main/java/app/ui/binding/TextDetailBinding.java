/*
 * Binds a title and a subtitle text view inside a constraint layout root. bind and bindAlternate
 * look the two texts up by different resource ids and tag the result kind 2 and kind 4. The
 * four-view constructor fixes kind 5, and getRoot returns rootView for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextDetailBinding implements androidx.viewbinding.ViewBinding {

    public final TextView subtitle;
    public final TextView title;
    public final int kind;
    public final ConstraintLayout rootView;

    public TextDetailBinding(ConstraintLayout rootView, TextView title, TextView subtitle, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Looks up the title id first, then the subtitle id. The first one missing decides id, and the
     * exception names its resource. rootView must be the ConstraintLayout, because the success
     * path casts it.
     */
    public static TextDetailBinding bind(View rootView) {
        int id;
        final TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363334);
        if (titleTextView != null) {
            final TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363337);
            if (subtitleTextView != null) {
                return new TextDetailBinding((ConstraintLayout) rootView, titleTextView, subtitleTextView, 2);
            }
            id = 2131363337;
        } else {
            id = 2131363334;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Differs from bind in its ids, and in first requiring a third child that is only checked for
     * presence and not stored. If any of the three is missing, it throws with that child's
     * resource name.
     */
    public static TextDetailBinding bindAlternate(View view) {
        int id;
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362267) != null) {
            final TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363423);
            if (titleTextView != null) {
                final TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363426);
                if (subtitleTextView != null) {
                    return new TextDetailBinding((ConstraintLayout) view, titleTextView, subtitleTextView, 4);
                }
                id = 2131363426;
            } else {
                id = 2131363423;
            }
        } else {
            // If the first child is absent, neither text is looked up and id is set here, so the
            // message names that first child's resource.
            id = 2131362267;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Fixed at kind 5: uriWebsiteUrl becomes title and plantSection becomes subtitle.
     */
    public TextDetailBinding(ConstraintLayout rootView, ImageView uriWebsiteIcon, TextView uriWebsiteUrl,
                             TextView plantSection) {
        this.kind = 5;
        this.rootView = rootView;
        this.title = uriWebsiteUrl;
        this.subtitle = plantSection;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return this.rootView;
        }
    }
}
