package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_agency_info, written in the style of the generated bindings: one field a view id. */
public final class FragmentAgencyInfoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final View layoutAgency;

    public final View layoutError;

    public final RecyclerView agencyDetails;

    public final FrameLayout toolbarLayout;

    public final TextView textDescription;

    public final View imageQuickActionsDivider;

    public FragmentAgencyInfoBinding(LinearLayout rootView, View layoutAgency, View layoutError, RecyclerView agencyDetails, FrameLayout toolbarLayout, TextView textDescription, View imageQuickActionsDivider) {
        this.rootView = rootView;
        this.layoutAgency = layoutAgency;
        this.layoutError = layoutError;
        this.agencyDetails = agencyDetails;
        this.toolbarLayout = toolbarLayout;
        this.textDescription = textDescription;
        this.imageQuickActionsDivider = imageQuickActionsDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAgencyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAgencyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agency_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgencyInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutAgency;
            View layoutAgency = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgency == null) {
                break missingId;
            }
            id = R.id.layoutError;
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            id = R.id.agencyDetails;
            RecyclerView agencyDetails = ViewBindings.findChildViewById(rootView, id);
            if (agencyDetails == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = R.id.imageQuickActionsDivider;
            View imageQuickActionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (imageQuickActionsDivider == null) {
                break missingId;
            }
            return new FragmentAgencyInfoBinding((LinearLayout) rootView, layoutAgency, layoutError, agencyDetails, toolbarLayout, textDescription, imageQuickActionsDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
