/*
 * Binds the onboarding welcome layout: a ConstraintLayout root holding a continue button and a
 * title text, stored once as final fields.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class OnboardingWelcomeBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final TextView titleText;

    public OnboardingWelcomeBinding(ConstraintLayout root, MaterialButton continueButton, TextView titleText) {
        this.root = root;
        this.continueButton = continueButton;
        this.titleText = titleText;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers can use layout-specific methods on the
     * root directly.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
