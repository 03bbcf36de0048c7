/*
 * Holds the onboarding screen's root, image, page indicator and button. It has no inflate or bind,
 * so the views are found elsewhere and passed to the constructor.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

/** The onboarding screen (BindingLambda kind 2 looks its views up). */
public final class OnboardingBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final PageIndicatorView pageIndicator;

    public final MaterialButton button;

    /**
     * Views are stored as given, with no null check.
     */
    public OnboardingBinding(ConstraintLayout rootView, ImageView imageView, PageIndicatorView pageIndicator, MaterialButton button) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pageIndicator = pageIndicator;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
