/*
 * Gives typed access to the seventeen views of layout fragment_agency_info under a FrameLayout
 * root. These include the app bar with its collapsing layout, toolbar and title, the agency
 * images, tagline and description with an expand button, three QuickActionView items, a details
 * RecyclerView, an error view and a loading view. inflate builds the tree and hands the root to
 * bind, which looks every view up by id in declaration order. bind stops at the first absent view
 * with a NullPointerException naming it, so a binding it returns holds no null view. Two extra
 * getters expose the collapsing layout and the app bar under other names.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.QuickActionView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_agency_info, written in the style of the generated bindings: one field a view id. */
public final class FragmentAgencyInfoBinding implements ViewBinding {

    /**
     * FrameLayout because bind casts the root to it. Unlike most of the other bindings here, the
     * root is not a LinearLayout, so a change of root type must update this field, the
     * constructor, getRoot and the cast together.
     */
    private final FrameLayout rootView;

    /**
     * layoutAgency, imageQuickActionsDivider and loadingView are typed as plain View, so they
     * expose only View methods without a cast.
     */
    public final View layoutAgency;

    public final InlineErrorView layoutError;

    public final RecyclerView agencyDetails;

    /**
     * Same object that getCollapsingToolbar returns.
     */
    public final CollapsingToolbarLayout toolbarLayout;

    public final TextView textDescription;

    public final View imageQuickActionsDivider;

    /**
     * Same object that getAppBarLayout returns; both paths read this one final field.
     */
    public final AppBarLayout appbar;

    public final MaterialToolbar toolbar;

    public final TextView toolbarTitle;

    public final View loadingView;

    public final MaterialButton buttonDescriptionExpand;

    public final TextView textTagline;

    public final ImageView imageAgency;

    public final ImageView imageLogoAgency;

    public final QuickActionView quickActionTravel;

    public final QuickActionView btnConnectEmail;

    public final QuickActionView quickActionTickets;

    /**
     * Argument order must match the order in which bind passes the views. Several parameters share
     * a type (three TextView, two ImageView, three QuickActionView, three View), so swapping two
     * of them still compiles but wires the wrong view to a field.
     */
    public FragmentAgencyInfoBinding(FrameLayout rootView, View layoutAgency, InlineErrorView layoutError, RecyclerView agencyDetails, CollapsingToolbarLayout toolbarLayout, TextView textDescription, View imageQuickActionsDivider, AppBarLayout appbar, MaterialToolbar toolbar, TextView toolbarTitle, View loadingView, MaterialButton buttonDescriptionExpand, TextView textTagline, ImageView imageAgency, ImageView imageLogoAgency, QuickActionView quickActionTravel, QuickActionView btnConnectEmail, QuickActionView quickActionTickets) {
        this.rootView = rootView;
        this.layoutAgency = layoutAgency;
        this.layoutError = layoutError;
        this.agencyDetails = agencyDetails;
        this.toolbarLayout = toolbarLayout;
        this.textDescription = textDescription;
        this.imageQuickActionsDivider = imageQuickActionsDivider;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.loadingView = loadingView;
        this.buttonDescriptionExpand = buttonDescriptionExpand;
        this.textTagline = textTagline;
        this.imageAgency = imageAgency;
        this.imageLogoAgency = imageLogoAgency;
        this.quickActionTravel = quickActionTravel;
        this.btnConnectEmail = btnConnectEmail;
        this.quickActionTickets = quickActionTickets;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentAgencyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. When attachToParent is true, the root is added with addView, which
     * then needs a non-null parent.
     */
    public static FragmentAgencyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_agency_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAgencyInfoBinding bind(View rootView) {
        int id;
        // Seventeen lookups run in field order. For example, if the first sixteen succeed but
        // quickActionTickets is absent, id holds R.id.quickActionTickets when the block exits;
        // when several views are absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.layoutAgency;
            View layoutAgency = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgency == null) {
                break missingId;
            }
            id = R.id.layoutError;
            InlineErrorView layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            id = R.id.agencyDetails;
            RecyclerView agencyDetails = ViewBindings.findChildViewById(rootView, id);
            if (agencyDetails == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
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
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.buttonDescriptionExpand;
            MaterialButton buttonDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
            if (buttonDescriptionExpand == null) {
                break missingId;
            }
            id = R.id.textTagline;
            TextView textTagline = ViewBindings.findChildViewById(rootView, id);
            if (textTagline == null) {
                break missingId;
            }
            id = R.id.imageAgency;
            ImageView imageAgency = ViewBindings.findChildViewById(rootView, id);
            if (imageAgency == null) {
                break missingId;
            }
            id = R.id.imageLogoAgency;
            ImageView imageLogoAgency = ViewBindings.findChildViewById(rootView, id);
            if (imageLogoAgency == null) {
                break missingId;
            }
            id = R.id.quickActionTravel;
            QuickActionView quickActionTravel = ViewBindings.findChildViewById(rootView, id);
            if (quickActionTravel == null) {
                break missingId;
            }
            id = R.id.btnConnectEmail;
            QuickActionView btnConnectEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectEmail == null) {
                break missingId;
            }
            id = R.id.quickActionTickets;
            QuickActionView quickActionTickets = ViewBindings.findChildViewById(rootView, id);
            if (quickActionTickets == null) {
                break missingId;
            }
            // The cast to FrameLayout runs only after every lookup has succeeded, so a wrong root
            // type surfaces here as ClassCastException rather than as the missing-view error.
            return new FragmentAgencyInfoBinding((FrameLayout) rootView, layoutAgency, layoutError, agencyDetails, toolbarLayout, textDescription, imageQuickActionsDivider, appbar, toolbar, toolbarTitle, loadingView, buttonDescriptionExpand, textTagline, imageAgency, imageLogoAgency, quickActionTravel, btnConnectEmail, quickActionTickets);
        }
        // id still holds the failed lookup's id, which getResourceName turns into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The collapsing header and the app bar under the names the screen's listeners use. */
    public CollapsingToolbarLayout getCollapsingToolbar() {
        // Returns the toolbarLayout field, so callers using this getter and those reading the
        // field share one instance.
        return toolbarLayout;
    }

    /**
     * Returns the appbar field unchanged, never a new or looked-up view.
     */
    public AppBarLayout getAppBarLayout() {
        return appbar;
    }
}
