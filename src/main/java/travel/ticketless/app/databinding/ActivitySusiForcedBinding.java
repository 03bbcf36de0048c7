/*
 * Gives typed access to four views of layout activity_susi_forced under a LinearLayout root:
 * ajsAppbarHelp, held as a plain View, plus the close button, toolbar and navigation icon that
 * ActivitySusiBinding also binds. inflate creates the tree and hands it to bind. bind searches the
 * ids in that order and throws a NullPointerException naming the first one that is absent.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout activity_susi_forced, written in the style of the generated bindings: one field a view id. */
public final class ActivitySusiForcedBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View ajsAppbarHelp;

    public final MaterialButton susiCloseButton;

    public final MaterialToolbar susiToolbar;

    public final ImageView navIcon;

    public ActivitySusiForcedBinding(LinearLayout rootView, View ajsAppbarHelp, MaterialButton susiCloseButton, MaterialToolbar susiToolbar, ImageView navIcon) {
        this.rootView = rootView;
        this.ajsAppbarHelp = ajsAppbarHelp;
        this.susiCloseButton = susiCloseButton;
        this.susiToolbar = susiToolbar;
        this.navIcon = navIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySusiForcedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is unattached, so parent only shapes layout params. addView runs when
     * attachToParent is true and then needs a non-null parent.
     */
    public static ActivitySusiForcedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_susi_forced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySusiForcedBinding bind(View rootView) {
        int id;
        // ajsAppbarHelp is checked before the others, so a layout lacking both it and navIcon
        // reports only R.id.ajsAppbarHelp.
        missingId: {
            id = R.id.ajsAppbarHelp;
            View ajsAppbarHelp = ViewBindings.findChildViewById(rootView, id);
            if (ajsAppbarHelp == null) {
                break missingId;
            }
            id = R.id.susiCloseButton;
            MaterialButton susiCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (susiCloseButton == null) {
                break missingId;
            }
            id = R.id.susiToolbar;
            MaterialToolbar susiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (susiToolbar == null) {
                break missingId;
            }
            id = R.id.navIcon;
            ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
            if (navIcon == null) {
                break missingId;
            }
            return new ActivitySusiForcedBinding((LinearLayout) rootView, ajsAppbarHelp, susiCloseButton, susiToolbar, navIcon);
        }
        // The id left over from the failed lookup is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
