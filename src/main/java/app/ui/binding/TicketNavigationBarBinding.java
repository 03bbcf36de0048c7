/*
 * Holds a ticket navigation bar's views: a ConstraintLayout root, an apps button, an inner
 * ConstraintLayout for content, an overlay image and the product view. All five are set once in
 * the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import travel.ticketless.app.ui.views.AntiFraudView;

/**
 * View binding built by ScreenBindingFunction.kt, which checks the layout's views by id.
 */
public final class TicketNavigationBarBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton appsButton;
    /**
     * content is a second ConstraintLayout, separate from root; getRoot returns root, not content.
     */
    public final ConstraintLayout content;
    public final ShapeableImageView itemOverlay;
    public final AntiFraudView product;

    public TicketNavigationBarBinding(ConstraintLayout root, MaterialButton appsButton, ConstraintLayout content, ShapeableImageView itemOverlay, AntiFraudView product) {
        this.root = root;
        this.appsButton = appsButton;
        this.content = content;
        this.itemOverlay = itemOverlay;
        this.product = product;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
