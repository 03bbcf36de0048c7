package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import travel.ticketless.app.R;

/** View binding of layout fragment_disruptions, written in the style of the generated bindings: one field a view id. */
public final class FragmentDisruptionsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar disruptionsToolbar;

    public FragmentDisruptionsBinding(LinearLayout rootView, MaterialToolbar disruptionsToolbar) {
        this.rootView = rootView;
        this.disruptionsToolbar = disruptionsToolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDisruptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDisruptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_disruptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDisruptionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.disruptionsToolbar;
            MaterialToolbar disruptionsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (disruptionsToolbar == null) {
                break missingId;
            }
            return new FragmentDisruptionsBinding((LinearLayout) rootView, disruptionsToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
