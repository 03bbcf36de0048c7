package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout activity_custom_links, written in the style of the generated bindings: one field a view id. */
public final class ActivityCustomLinksBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View toolbar;

    public final TextView title;

    public ActivityCustomLinksBinding(LinearLayout rootView, View toolbar, TextView title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomLinksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_custom_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomLinksBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ActivityCustomLinksBinding((LinearLayout) rootView, toolbar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
