/*
 * Wraps one view and a kind tag. getRoot casts the view to ImageView for kind 0, to
 * InviteOperatorView for kind 1 and to PlaceRowView for any other kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import travel.nornerio.app.ui.views.InviteOperatorView;
import travel.nornerio.app.ui.views.PlaceRowView;

public final class SingleViewBinding implements androidx.viewbinding.ViewBinding {

    public final int kind;

    public SingleViewBinding(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final View view;

    @Override
    public final View getRoot() {
        // The cast throws ClassCastException when the view does not match the type for its kind,
        // so callers must pair each kind with a view of the right type.
        switch (this.kind) {
            case 0:
                return (ImageView) this.view;
            case 1:
                return (InviteOperatorView) this.view;
            default:
                return (PlaceRowView) this.view;
        }
    }
}
