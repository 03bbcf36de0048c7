/*
 * Holds the post-purchase layout's fourteen child views under a ConstraintLayout root: five texts,
 * two images, three buttons and four Groups. A Group is a ConstraintLayout helper that applies
 * visibility to every view it references, so toggling one changes a whole section at once. All
 * fields are final and set once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class PostPurchaseBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final TextView backgroundImageText;
    public final Group backgroundImageTextGroup;
    public final MaterialButton button1Button;
    public final MaterialButton button2Button;
    public final MaterialButton cancelButton;
    /**
     * Typed as a TextView, not an ImageView, so only TextView methods are available through it.
     */
    public final TextView firstPurchaseImage;
    public final ImageView giftBoxOpen;
    public final ImageView heroImage;
    /**
     * A Group, not a container: firstPurchaseLayout and ticketsLayout only reference views for
     * visibility and hold no children of their own.
     */
    public final Group firstPurchaseLayout;
    public final TextView instructions;
    public final TextView nativeAdBody;
    public final Group nativeAdGroup;
    public final Group ticketsLayout;
    public final TextView ticketsText;

    /**
     * Arguments are positional and several share a type (five TextViews, four Groups, three
     * MaterialButtons), so swapping two of the same type compiles and silently binds the wrong
     * view.
     */
    public PostPurchaseBinding(ConstraintLayout root, TextView backgroundImageText, Group backgroundImageTextGroup, MaterialButton button1Button, MaterialButton button2Button, MaterialButton cancelButton, TextView firstPurchaseImage, ImageView giftBoxOpen, ImageView heroImage, Group firstPurchaseLayout, TextView instructions, TextView nativeAdBody, Group nativeAdGroup, Group ticketsLayout, TextView ticketsText) {
        this.root = root;
        this.backgroundImageText = backgroundImageText;
        this.backgroundImageTextGroup = backgroundImageTextGroup;
        this.button1Button = button1Button;
        this.button2Button = button2Button;
        this.cancelButton = cancelButton;
        this.firstPurchaseImage = firstPurchaseImage;
        this.giftBoxOpen = giftBoxOpen;
        this.heroImage = heroImage;
        this.firstPurchaseLayout = firstPurchaseLayout;
        this.instructions = instructions;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdGroup = nativeAdGroup;
        this.ticketsLayout = ticketsLayout;
        this.ticketsText = ticketsText;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
