/*
 * Binds the fragment_wallet layout. Its LinearLayout root holds the wallet's pager, tab bar and
 * toolbar; the sign-in, verify-email and tamper-block containers with their buttons; a status
 * text; a buy-tickets button; and an included get-tickets bar. bind looks up thirteen views in a
 * fixed order and wraps the included one in ViewWalletExtendingBinding, which in turn binds
 * ViewWalletExtendingContentBinding, so one call checks three layouts and throws on the first view
 * missing anywhere. The four get methods return the viewPager, tabLayout, toolbar and
 * buttonWalletRetry fields under other names; the binding keeps no other state.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import travel.ticketless.app.R;
import wallet.ExtendingBuyButton;

/** View binding of layout fragment_wallet, written in the style of the generated bindings: one field a view id. */
public final class FragmentWalletBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ViewPager2 viewPager;

    public final View containerWalletSignIn;

    public final View containerWalletTamperBlock;

    /**
     * The lookup's generic result is cast to TextView, so a view of another class under
     * spaceStatus fails with ClassCastException in bind.
     */
    public final TextView spaceStatus;

    public final MaterialToolbar toolbar;

    public final TabLayout tabLayout;

    public final View buttonWalletSignIn;

    public final View buttonWalletRetry;

    /**
     * The included get-tickets bar as its own binding rather than a View. Its root, the view found
     * by R.id.includeExtending, is reached through includeExtending.getRoot().
     */
    public final ViewWalletExtendingBinding includeExtending;

    public final View buttonWalletVerifyEmail;

    public final View containerWalletVerifyEmail;

    public final View progressWalletTamper;

    public final ExtendingBuyButton buttonWalletBuyTickets;

    /**
     * Stores the views without checks; only bind guarantees they are all non-null.
     */
    public FragmentWalletBinding(LinearLayout rootView, ViewPager2 viewPager, View containerWalletSignIn, View containerWalletTamperBlock, TextView spaceStatus, MaterialToolbar toolbar, TabLayout tabLayout, View buttonWalletSignIn, View buttonWalletRetry, ViewWalletExtendingBinding includeExtending, View buttonWalletVerifyEmail, View containerWalletVerifyEmail, View progressWalletTamper, ExtendingBuyButton buttonWalletBuyTickets) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.containerWalletSignIn = containerWalletSignIn;
        this.containerWalletTamperBlock = containerWalletTamperBlock;
        this.spaceStatus = spaceStatus;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.buttonWalletSignIn = buttonWalletSignIn;
        this.buttonWalletRetry = buttonWalletRetry;
        this.includeExtending = includeExtending;
        this.buttonWalletVerifyEmail = buttonWalletVerifyEmail;
        this.containerWalletVerifyEmail = containerWalletVerifyEmail;
        this.progressWalletTamper = progressWalletTamper;
        this.buttonWalletBuyTickets = buttonWalletBuyTickets;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The wallet's tabs, pager and toolbar under the names the wallet callbacks use. */
    public TabLayout getTabsWallet() {
        return tabLayout;
    }

    public ViewPager2 getPagerWallet() {
        return viewPager;
    }

    public MaterialToolbar getToolbarWallet() {
        return toolbar;
    }

    /** The tamper block's retry button (buttonWalletRetry), under the name the wallet callbacks enable it by. */
    public View getButtonTamperRetry() {
        return buttonWalletRetry;
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the returned view. The
        // addView that follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWalletBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first, so when several views are missing
        // only the earliest is reported. For example, with both spaceStatus and tabLayout absent,
        // the message names spaceStatus.
        missingId: {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.containerWalletSignIn;
            View containerWalletSignIn = ViewBindings.findChildViewById(rootView, id);
            if (containerWalletSignIn == null) {
                break missingId;
            }
            id = R.id.containerWalletTamperBlock;
            View containerWalletTamperBlock = ViewBindings.findChildViewById(rootView, id);
            if (containerWalletTamperBlock == null) {
                break missingId;
            }
            id = R.id.spaceStatus;
            TextView spaceStatus = ViewBindings.findChildViewById(rootView, id);
            if (spaceStatus == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.buttonWalletSignIn;
            View buttonWalletSignIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonWalletSignIn == null) {
                break missingId;
            }
            id = R.id.buttonWalletRetry;
            View buttonWalletRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonWalletRetry == null) {
                break missingId;
            }
            id = R.id.includeExtending;
            // Found as a plain View because the included layout's root is wrapped in its own
            // binding next.
            View includeExtending = ViewBindings.findChildViewById(rootView, id);
            if (includeExtending == null) {
                break missingId;
            }
            // This nested bind runs before buttonWalletVerifyEmail is looked up. It throws its own
            // NullPointerException if extendingContent or buttonExtending is missing, without
            // passing through the missingId break. That error is therefore reported ahead of any
            // view missing later in this list.
            ViewWalletExtendingBinding binding_includeExtending = ViewWalletExtendingBinding.bind(includeExtending);
            id = R.id.buttonWalletVerifyEmail;
            View buttonWalletVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonWalletVerifyEmail == null) {
                break missingId;
            }
            id = R.id.containerWalletVerifyEmail;
            View containerWalletVerifyEmail = ViewBindings.findChildViewById(rootView, id);
            if (containerWalletVerifyEmail == null) {
                break missingId;
            }
            id = R.id.progressWalletTamper;
            View progressWalletTamper = ViewBindings.findChildViewById(rootView, id);
            if (progressWalletTamper == null) {
                break missingId;
            }
            id = R.id.buttonWalletBuyTickets;
            ExtendingBuyButton buttonWalletBuyTickets = ViewBindings.findChildViewById(rootView, id);
            if (buttonWalletBuyTickets == null) {
                break missingId;
            }
            // The root cast to LinearLayout runs only after all thirteen lookups pass; a root of
            // another class throws ClassCastException here.
            return new FragmentWalletBinding((LinearLayout) rootView, viewPager, containerWalletSignIn, containerWalletTamperBlock, spaceStatus, toolbar, tabLayout, buttonWalletSignIn, buttonWalletRetry, binding_includeExtending, buttonWalletVerifyEmail, containerWalletVerifyEmail, progressWalletTamper, buttonWalletBuyTickets);
        }
        // Reached only by a break. id then holds the view that was not found, and getResourceName
        // turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
