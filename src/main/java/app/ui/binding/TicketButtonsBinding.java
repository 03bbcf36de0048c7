/*
 * Keeps typed references to a ticket card's views in twenty-five public final fields. They cover
 * the ConstraintLayout root, four MaterialButtons and a plain View named buttonWarning, the
 * warning's scroll container and images, a guideline, the operator logo, a status image, a space,
 * and the title, subtitle, label, content, status and warning texts. The constructor copies each
 * argument with no lookup or null check, so the caller decides which views exist. getRoot returns
 * the root widened to View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The ticket card (layout view_ticket) merged into its TicketView: title, operator logo, the two
 * label/content columns, the status, the warning section and the buttons.
 */
public final class TicketButtonsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton buttonDetails;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    /**
     * buttonWarning is typed as a plain View, not a MaterialButton, so without a cast only View
     * methods apply, such as click listeners and visibility.
     */
    public final View buttonWarning;
    public final MaterialButton buttonWarningAction;
    /**
     * contentWarning is a NestedScrollView, which can scroll within a parent that itself scrolls.
     */
    public final NestedScrollView contentWarning;
    public final ImageView background;
    public final ImageView imageWarningStart;
    public final ImageView imageWarningEnd;
    /**
     * A Guideline is an invisible ConstraintLayout positioning helper; any views constrained to it
     * move when it moves.
     */
    public final Guideline guideline;
    public final ShapeableImageView imageOperatorLogo;
    public final ImageView imageStatus;
    public final ImageView imageWarning;
    /**
     * A Space takes room in the layout but draws nothing, so changing its visibility changes the
     * gap it leaves.
     */
    public final Space spaceWarning;
    public final TextView textEndContent;
    public final TextView textEndLabel;
    public final TextView textStartContent;
    public final TextView textStartLabel;
    public final TextView textStatus;
    public final TextView textTicketSubtitle;
    public final TextView textTicketTitle;
    public final TextView textWarning;
    public final TextView textWarningDescription;
    public final ImageView imageWarningToggle;

    /**
     * With twenty-five parameters, many sharing a type such as TextView or ImageView, an argument
     * in the wrong place still compiles and binds the wrong view. Keep the call order aligned with
     * this parameter list.
     */
    public TicketButtonsBinding(ConstraintLayout root, MaterialButton buttonDetails, MaterialButton buttonPrimary,
                                MaterialButton buttonSecondary, View buttonWarning, MaterialButton buttonWarningAction,
                                NestedScrollView contentWarning, ImageView background, ImageView imageWarningStart,
                                ImageView imageWarningEnd, Guideline guideline, ShapeableImageView imageOperatorLogo,
                                ImageView imageStatus, ImageView imageWarning, Space spaceWarning, TextView textEndContent,
                                TextView textEndLabel, TextView textStartContent, TextView textStartLabel, TextView textStatus,
                                TextView textTicketSubtitle, TextView textTicketTitle, TextView textWarning,
                                TextView textWarningDescription, ImageView imageWarningToggle) {
        this.root = root;
        this.buttonDetails = buttonDetails;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonWarning = buttonWarning;
        this.buttonWarningAction = buttonWarningAction;
        this.contentWarning = contentWarning;
        this.background = background;
        this.imageWarningStart = imageWarningStart;
        this.imageWarningEnd = imageWarningEnd;
        this.guideline = guideline;
        this.imageOperatorLogo = imageOperatorLogo;
        this.imageStatus = imageStatus;
        this.imageWarning = imageWarning;
        this.spaceWarning = spaceWarning;
        this.textEndContent = textEndContent;
        this.textEndLabel = textEndLabel;
        this.textStartContent = textStartContent;
        this.textStartLabel = textStartLabel;
        this.textStatus = textStatus;
        this.textTicketSubtitle = textTicketSubtitle;
        this.textTicketTitle = textTicketTitle;
        this.textWarning = textWarning;
        this.textWarningDescription = textWarningDescription;
        this.imageWarningToggle = imageWarningToggle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
