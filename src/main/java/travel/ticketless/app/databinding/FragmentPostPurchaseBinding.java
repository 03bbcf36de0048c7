/*
 * Binds fragment_post_purchase, which has fourteen required views under a LinearLayout root. bind
 * searches for them one at a time in the order the fields are declared. It stops at the first id
 * that is not found and throws with that id's resource name. Only when all fourteen are present is
 * the holder built. inflate creates the tree and passes its root to bind, and the constructor only
 * stores what bind found.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.R;

/** View binding of layout fragment_post_purchase, written in the style of the generated bindings: one field a view id. */
public final class FragmentPostPurchaseBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as View, as are imageHeader, activationContainer, reservationGroup, smartcardGroup and
     * notificationsView, so their concrete classes are left to the layout.
     */
    public final View buttonManageNotifications;

    /**
     * One of two MaterialButton fields, along with buttonDone. Both must exist in the layout for
     * bind to succeed.
     */
    public final MaterialButton buttonAction;

    public final View imageHeader;

    public final TextView titleText;

    public final View activationContainer;

    public final TextView activationText;

    public final View reservationGroup;

    public final View smartcardGroup;

    public final View notificationsView;

    /**
     * The only ImageView in the binding; the assignment in bind casts the lookup result to
     * ImageView.
     */
    public final ImageView statusIcon;

    public final TextView validationText;

    public final TextView productName;

    public final TextView variantName;

    public final MaterialButton buttonDone;

    /**
     * The constructor performs no null checks. The non-null guarantee on every field comes only
     * from going through bind.
     */
    public FragmentPostPurchaseBinding(LinearLayout rootView, View buttonManageNotifications, MaterialButton buttonAction, View imageHeader, TextView titleText, View activationContainer, TextView activationText, View reservationGroup, View smartcardGroup, View notificationsView, ImageView statusIcon, TextView validationText, TextView productName, TextView variantName, MaterialButton buttonDone) {
        this.rootView = rootView;
        this.buttonManageNotifications = buttonManageNotifications;
        this.buttonAction = buttonAction;
        this.imageHeader = imageHeader;
        this.titleText = titleText;
        this.activationContainer = activationContainer;
        this.activationText = activationText;
        this.reservationGroup = reservationGroup;
        this.smartcardGroup = smartcardGroup;
        this.notificationsView = notificationsView;
        this.statusIcon = statusIcon;
        this.validationText = validationText;
        this.productName = productName;
        this.variantName = variantName;
        this.buttonDone = buttonDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPostPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPostPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.fragment_post_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPostPurchaseBinding bind(View rootView) {
        int id;
        missingId: {
            // Every lookup below follows the same pattern: set id, search, break on null. The
            // checks run in the order written, so if both statusIcon and buttonDone are missing,
            // the exception names statusIcon, the earlier of the two.
            id = R.id.buttonManageNotifications;
            View buttonManageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (buttonManageNotifications == null) {
                break missingId;
            }
            id = R.id.buttonAction;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }
            id = R.id.imageHeader;
            View imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.activationContainer;
            View activationContainer = ViewBindings.findChildViewById(rootView, id);
            if (activationContainer == null) {
                break missingId;
            }
            // Looked up separately from activationContainer, so a missing activationText fails
            // binding even when the container was found.
            id = R.id.activationText;
            TextView activationText = ViewBindings.findChildViewById(rootView, id);
            if (activationText == null) {
                break missingId;
            }
            id = R.id.reservationGroup;
            View reservationGroup = ViewBindings.findChildViewById(rootView, id);
            if (reservationGroup == null) {
                break missingId;
            }
            id = R.id.smartcardGroup;
            View smartcardGroup = ViewBindings.findChildViewById(rootView, id);
            if (smartcardGroup == null) {
                break missingId;
            }
            id = R.id.notificationsView;
            View notificationsView = ViewBindings.findChildViewById(rootView, id);
            if (notificationsView == null) {
                break missingId;
            }
            // Assigning to ImageView fixes the generic result type. A view of another class under
            // this id raises ClassCastException here, not the missing-view error.
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.validationText;
            TextView validationText = ViewBindings.findChildViewById(rootView, id);
            if (validationText == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.variantName;
            TextView variantName = ViewBindings.findChildViewById(rootView, id);
            if (variantName == null) {
                break missingId;
            }
            // The last check. Reaching it means the thirteen earlier views were all found.
            id = R.id.buttonDone;
            MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }
            // The root cast to LinearLayout is the one check not tied to an id. A different root
            // type throws ClassCastException.
            return new FragmentPostPurchaseBinding((LinearLayout) rootView, buttonManageNotifications, buttonAction, imageHeader, titleText, activationContainer, activationText, reservationGroup, smartcardGroup, notificationsView, statusIcon, validationText, productName, variantName, buttonDone);
        }
        // Runs only after a break. id still holds the failing view's id, and getResourceName turns
        // it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
