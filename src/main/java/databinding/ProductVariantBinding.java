/*
 * Holds the product variant card's views: title, price and description, a details button, a
 * scrolling info container, seven info rows, seven dividers and a background image. Every view
 * except the click overlay is passed in. The constructor finds the overlay itself under the root
 * and throws if it is absent, so no binding exists without it. The constructor also stores three
 * of the passed views a second time under other names, and each pair refers to the same view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import travel.nornerio.app.R;
import travel.nornerio.app.ui.views.ProductVariantInfoRowView;

/** The views of ProductVariantView, looked up by the view itself. */
public final class ProductVariantBinding implements ViewBinding {

    private final View rootView;

    public final MaterialButton button;

    public final NestedScrollView containerVariantInfo;

    public final ImageView dividerActivationType;

    public final ImageView dividerCustomerType;

    public final ImageView dividerDetails;

    public final ImageView dividerJourney;

    public final ImageView dividerValidFor;

    public final ImageView dividerValidity;

    public final ImageView dividerZones;

    public final ProductVariantInfoRowView infoActivationType;

    public final ProductVariantInfoRowView infoCustomerType;

    public final ProductVariantInfoRowView infoGiftable;

    public final ProductVariantInfoRowView infoJourney;

    public final ProductVariantInfoRowView infoValidFor;

    public final ProductVariantInfoRowView infoValidity;

    public final ProductVariantInfoRowView infoZones;

    public final TextView textVariantDescription;

    public final TextView textVariantPrice;

    public final TextView textVariantTitle;

    public final ImageView viewBackground;

    /** The details toggle (the same button as {@link #button}), as the variant row holder reads it. */
    public final MaterialButton buttonDetails;

    /** The info row whose info button explains when the ticket starts: the activation type row. */
    public final ProductVariantInfoRowView infoRowOne;

    /** The info row whose info button explains how long the ticket lasts: the valid-for row. */
    public final ProductVariantInfoRowView infoRowTwo;

    /** The clickable overlay under the card's buttons; a tap on it chooses the variant. */
    public final View viewClickOverlay;

    /**
     * Twenty views are taken by position, and many share a type. Swapping two ImageViews or two
     * info rows still compiles but binds the wrong view, so the argument order must follow this
     * list exactly.
     */
    public ProductVariantBinding(View rootView, MaterialButton button, NestedScrollView containerVariantInfo, ImageView dividerActivationType, ImageView dividerCustomerType, ImageView dividerDetails, ImageView dividerJourney, ImageView dividerValidFor, ImageView dividerValidity, ImageView dividerZones, ProductVariantInfoRowView infoActivationType, ProductVariantInfoRowView infoCustomerType, ProductVariantInfoRowView infoGiftable, ProductVariantInfoRowView infoJourney, ProductVariantInfoRowView infoValidFor, ProductVariantInfoRowView infoValidity, ProductVariantInfoRowView infoZones, TextView textVariantDescription, TextView textVariantPrice, TextView textVariantTitle, ImageView viewBackground) {
        this.rootView = rootView;
        this.button = button;
        this.containerVariantInfo = containerVariantInfo;
        this.dividerActivationType = dividerActivationType;
        this.dividerCustomerType = dividerCustomerType;
        this.dividerDetails = dividerDetails;
        this.dividerJourney = dividerJourney;
        this.dividerValidFor = dividerValidFor;
        this.dividerValidity = dividerValidity;
        this.dividerZones = dividerZones;
        this.infoActivationType = infoActivationType;
        this.infoCustomerType = infoCustomerType;
        this.infoGiftable = infoGiftable;
        this.infoJourney = infoJourney;
        this.infoValidFor = infoValidFor;
        this.infoValidity = infoValidity;
        this.infoZones = infoZones;
        this.textVariantDescription = textVariantDescription;
        this.textVariantPrice = textVariantPrice;
        this.textVariantTitle = textVariantTitle;
        this.viewBackground = viewBackground;
        // The aliases copy references, not views. A listener or text set through buttonDetails
        // lands on button, and likewise infoRowOne is infoActivationType and infoRowTwo is
        // infoValidFor.
        this.buttonDetails = button;
        this.infoRowOne = infoActivationType;
        this.infoRowTwo = infoValidFor;
        // This lookup runs after the passed views are stored. A missing overlay throws a
        // NullPointerException naming its resource, so the constructor never returns a binding
        // with a null overlay.
        this.viewClickOverlay = ViewBindings.findChildViewById(rootView, R.id.viewClickOverlay);
        if (this.viewClickOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewClickOverlay));
        }
    }

    /**
     * Returns the same root the overlay was searched under.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
