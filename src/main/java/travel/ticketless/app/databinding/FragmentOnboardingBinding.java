/*
 * Binds the fragment_onboarding layout. bind looks up the toolbar, the page indicator and the
 * proceed button in that order, and builds the holder only when all three are found. inflate
 * creates the tree first. getPageIndicator is a second accessor that returns the same indicator
 * instance.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import travel.ticketless.app.R;

/** View binding of layout fragment_onboarding, written in the style of the generated bindings: one field a view id. */
public final class FragmentOnboardingBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Kept as a plain View, so the widget class the layout uses for the toolbar is not checked
     * here.
     */
    public final View toolbar;

    public final PageIndicatorView pageIndicatorView;

    /**
     * Non-null once bind has returned, like every view field in this class.
     */
    public final MaterialButton proceedButton;

    public FragmentOnboardingBinding(LinearLayout rootView, View toolbar, PageIndicatorView pageIndicatorView, MaterialButton proceedButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pageIndicatorView = pageIndicatorView;
        this.proceedButton = proceedButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The page indicator ({@link #pageIndicatorView}), under the name the onboarding's steps read it by. */
    public PageIndicatorView getPageIndicator() {
        return pageIndicatorView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id the exception names. For example, if both toolbar and
            // proceedButton are absent, the break happens at toolbar and toolbar's name is
            // reported.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorView == null) {
                break missingId;
            }
            id = R.id.proceedButton;
            MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. Any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new FragmentOnboardingBinding((LinearLayout) rootView, toolbar, pageIndicatorView, proceedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
