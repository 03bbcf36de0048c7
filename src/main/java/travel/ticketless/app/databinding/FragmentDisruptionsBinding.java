/*
 * Binds the disruptions_fragment layout and exposes a toolbar, a back button, a
 * HorizontalCollectionView and a ComposeView. inflate builds the tree and passes it to bind, which
 * finds the four children in order and throws on the first one missing.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.HorizontalCollectionView;
import travel.ticketless.app.R;

/** View binding of layout disruptions_fragment, written in the style of the generated bindings: one field a view id. */
public final class FragmentDisruptionsBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialToolbar disruptionsToolbar;

    public final MaterialButton buttonBack;

    /**
     * HorizontalCollectionView comes from the travel.nornerio.app package. The lookup casts to
     * that class, so the view under transitRoutes must be an instance of it.
     */
    public final HorizontalCollectionView transitRoutes;

    /**
     * bind only finds this ComposeView; nothing here sets its content.
     */
    public final ComposeView content;

    public FragmentDisruptionsBinding(LinearLayout rootView, MaterialToolbar disruptionsToolbar, MaterialButton buttonBack, HorizontalCollectionView transitRoutes, ComposeView content) {
        this.rootView = rootView;
        this.disruptionsToolbar = disruptionsToolbar;
        this.buttonBack = buttonBack;
        this.transitRoutes = transitRoutes;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDisruptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.disruptions_fragment. A non-null parent is required when attachToParent is
     * true, and the view is added before bind runs.
     */
    public static FragmentDisruptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.disruptions_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDisruptionsBinding bind(View rootView) {
        int id;
        // A break leaves id on the failed lookup, for example R.id.content when the ComposeView is
        // absent. The code after the block turns that id into the exception message.
        missingId: {
            id = R.id.disruptionsToolbar;
            MaterialToolbar disruptionsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (disruptionsToolbar == null) {
                break missingId;
            }
            id = R.id.buttonBack;
            MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = R.id.transitRoutes;
            HorizontalCollectionView transitRoutes = ViewBindings.findChildViewById(rootView, id);
            if (transitRoutes == null) {
                break missingId;
            }
            id = R.id.content;
            // The id name content is generic. The lookup searches only this root's subtree, so
            // views outside it are never matched.
            ComposeView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new FragmentDisruptionsBinding((LinearLayout) rootView, disruptionsToolbar, buttonBack, transitRoutes, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
