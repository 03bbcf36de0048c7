/*
 * Holds the LinearLayout root of layout fragment_account and two children found by id, composeView
 * and toolbar, both typed only as View. inflate creates the tree, and bind looks the children up,
 * throwing a NullPointerException naming the first one that is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_account, written in the style of the generated bindings: one field a view id. */
public final class FragmentAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * composeView and toolbar are both typed as View, so any subclass API needs a cast at the call
     * site.
     */
    public final View composeView;

    public final View toolbar;

    public FragmentAccountBinding(LinearLayout rootView, View composeView, View toolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, since inflation itself never
     * attaches.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAccountBinding bind(View rootView) {
        int id;
        // composeView is checked before toolbar; when both are absent, only R.id.composeView is
        // reported.
        missingId: {
            id = R.id.composeView;
            View composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentAccountBinding((LinearLayout) rootView, composeView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
