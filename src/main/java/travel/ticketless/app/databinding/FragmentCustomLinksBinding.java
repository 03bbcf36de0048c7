package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_custom_links, written in the style of the generated bindings: one field a view id. */
public final class FragmentCustomLinksBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView customLinkList;

    public FragmentCustomLinksBinding(LinearLayout rootView, RecyclerView customLinkList) {
        this.rootView = rootView;
        this.customLinkList = customLinkList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomLinksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomLinksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCustomLinksBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.customLinkList;
            RecyclerView customLinkList = ViewBindings.findChildViewById(rootView, id);
            if (customLinkList == null) {
                break missingId;
            }
            return new FragmentCustomLinksBinding((LinearLayout) rootView, customLinkList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
