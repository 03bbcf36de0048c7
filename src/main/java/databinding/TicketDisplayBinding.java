/*
 * Holds the ticket display screen's root, its button and its AntiFraudView. The constructor stores
 * what it is given, and getRoot returns the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import travel.ticketless.app.ui.views.AntiFraudView;

/** The ticket display screen (BindingLambda kind 28 looks its views up). */
public final class TicketDisplayBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton button;

    public final AntiFraudView antiFraudView;

    /**
     * Nothing is looked up or checked here, so a null argument stays null in its field.
     */
    public TicketDisplayBinding(ConstraintLayout rootView, MaterialButton button, AntiFraudView antiFraudView) {
        this.rootView = rootView;
        this.button = button;
        this.antiFraudView = antiFraudView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
