package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_post_purchase, written in the style of the generated bindings: one field a view id. */
public final class FragmentPostPurchaseBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View buttonManageNotifications;

    public final View buttonContinue;

    public final View buttonAction;

    public final View imageHeader;

    public FragmentPostPurchaseBinding(LinearLayout rootView, View buttonManageNotifications, View buttonContinue, View buttonAction, View imageHeader) {
        this.rootView = rootView;
        this.buttonManageNotifications = buttonManageNotifications;
        this.buttonContinue = buttonContinue;
        this.buttonAction = buttonAction;
        this.imageHeader = imageHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPostPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPostPurchaseBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonManageNotifications;
            View buttonManageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (buttonManageNotifications == null) {
                break missingId;
            }
            id = R.id.buttonContinue;
            View buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }
            id = R.id.buttonAction;
            View buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            id = R.id.imageHeader;
            View imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }
            return new FragmentPostPurchaseBinding((LinearLayout) rootView, buttonManageNotifications, buttonContinue, buttonAction, imageHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
