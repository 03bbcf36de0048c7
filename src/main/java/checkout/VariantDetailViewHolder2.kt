/*
 * View-based RecyclerView holder for the non-Compose checkout rows: price text, coupon, divider,
 * general label, gift and a card-style detail. Each constructor inspects viewType once, checks
 * that the required child views exist and wraps them in a ViewBinding stored in binding. bind
 * later casts binding and the item back to the types that match that viewType. The two-argument
 * constructor serves display-only rows. The adapter-taking constructor also subscribes the row's
 * header button to the adapter's itemClicks stream, so clicks flow out as mapped events.
 */
package checkout

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.CheckoutItemBinding
import app.ui.binding.DualImageBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.TextDetailBinding
import colors.ColorResolver
import com.google.android.material.button.MaterialButton
import androidx.core.widget.ImageViewCompat
import kotlin.math.nextUp
import mappers.ClickMapper
import app.util2.ViewClicks
import travel.nornerio.app.R
import checkout.DividerSize
import travel.nornerio.app.ui.views.EditableCheckoutItemView

class VariantDetailViewHolder2 : RecyclerView.ViewHolder, RecipientCombiner {
    /**
     * Fixed at construction; selects both the binding built here and the branch taken in bind, so
     * the two must agree or the casts throw.
     */
    val viewType: Int
    /**
     * The concrete type depends on viewType: DualImageBinding, TextDetailBinding,
     * ItemDetailBinding or CheckoutItemBinding.
     */
    val binding: ViewBinding

    constructor(view: View, viewType: Int) : super(view) {
        this.viewType = viewType
        when (viewType) {
            2 -> {
                // For type 2 the root itself is the image view and is passed as both image fields;
                // bind later reads secondImage.
                val imageView = view as ImageView
                binding = DualImageBinding(imageView, imageView, 2)
            }
            // Type 3 uses the generated bind helper, which does its own child lookups.
            3 -> binding = TextDetailBinding.bind(view)
            5 -> {
                // The card and the second text view are only checked for presence; the binding
                // keeps just the image and two text views.
                ViewBindings.findChildViewById<CardView>(view, 2131362047) ?: throw missingView(view, 2131362047)
                val image = ViewBindings.findChildViewById<ImageView>(view, 2131362539)
                    ?: throw missingView(view, 2131362539)
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363249)
                    ?: throw missingView(view, 2131363249)
                ViewBindings.findChildViewById<TextView>(view, 2131363271) ?: throw missingView(view, 2131363271)
                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363334)
                    ?: throw missingView(view, 2131363334)
                binding = ItemDetailBinding(view as ConstraintLayout, image, firstText, secondText, 1)
            }
            else -> {
                // The default branch, which type 0 also takes, builds the text binding by hand
                // from two required text views.
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363360)
                    ?: throw missingView(view, 2131363360)
                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363361)
                    ?: throw missingView(view, 2131363361)
                binding = TextDetailBinding(view as ConstraintLayout, firstText, secondText, 3)
            }
        }
    }

    /**
     * Subscriptions are made once here rather than in bind, so per-item data reaches the click
     * mapping through the holder or the view, such as the tag set for coupons.
     */
    constructor(recipientReturns: PriceBreakdownAdapter, view: View, viewType: Int) : super(view) {
        this.viewType = viewType
        when (viewType) {
            4 -> {
                val checkoutItemView = ViewBindings.findChildViewById<EditableCheckoutItemView>(view, 2131363451)
                    ?: throw missingView(view, 2131363451)
                binding = CheckoutItemBinding(view as ConstraintLayout, checkoutItemView, 1)
                // The custom view's header is used as the action button; the cast throws if it is
                // not a MaterialButton.
                val buttonAction = checkoutItemView.binding.header as MaterialButton
                // Gift button clicks go through GiftClickMapper into the adapter's itemClicks
                // stream.
                ViewClicks.clicks(buttonAction).map(GiftClickMapper).subscribe(recipientReturns.itemClicks)
            }
            else -> {
                val checkoutItemView = ViewBindings.findChildViewById<EditableCheckoutItemView>(view, 2131363451)
                    ?: throw missingView(view, 2131363451)
                binding = CheckoutItemBinding(view as ConstraintLayout, checkoutItemView, 0)
                val buttonAction = checkoutItemView.binding.header as MaterialButton
                // Other interactive rows, coupons included, map clicks with ClickMapper, which
                // receives this holder.
                ViewClicks.clicks(buttonAction).map(ClickMapper(20, this)).subscribe(recipientReturns.itemClicks)
            }
        }
    }

    override fun bind(item: TypedBase) {
        when (viewType) {
            0 -> {
                // The title is always the price string; the subtitle prefers the bodyRes resource,
                // then the styled body, and falls back to empty text when both are null.
                val textDetailBinding = binding as TextDetailBinding
                textDetailBinding.title.setText(textDetailBinding.title.context.getString(R.string.price))
                (item as BlockItem).bodyRes?.let {
                    textDetailBinding.subtitle.setText(itemView.context.getString(it))
                } ?: run {
                    textDetailBinding.subtitle.setText(item.body ?: "")
                }
            }
            1 -> {
                item as CouponItem
                val itemBinding = binding as CheckoutItemBinding
                val checkoutItemView = itemBinding.item
                // Signed-out users see a disabled row with the login prompt as error text; once
                // they are signed in, passing null clears that text.
                checkoutItemView.setEnabled(item.signedIn)
                val errorText = if (item.signedIn) {
                    null
                } else {
                    checkoutItemView.getContext().getString(R.string.coupon_login_button)
                }
                checkoutItemView.setErrorText(errorText)
                // A null code shows the hint and an add button; a present code shows the code
                // itself and a remove button.
                checkoutItemView.setMainText(item.code ?: checkoutItemView.getContext().getString(R.string.coupon_hint))
                val buttonText = if (item.code == null) {
                    checkoutItemView.getContext().getString(R.string.coupon_button)
                } else {
                    checkoutItemView.getContext().getString(R.string.coupon_remove)
                }
                checkoutItemView.setButtonText(buttonText)
                val buttonContentDescription =
                    if (item.code == null) {
                        checkoutItemView.getContext().getString(R.string.accessibility_checkout_add_coupon)
                    } else {
                        // The remove description includes the code, so screen readers name the
                        // coupon being removed.
                        checkoutItemView.getContext().getString(R.string.accessibility_checkout_remove_coupon, item.code)
                    }
                checkoutItemView.setButtonContentDescription(buttonContentDescription)
                // The tag tells the click mapping whether the button adds or removes a coupon.
                checkoutItemView.setTag(item.code == null)
            }
            2 -> {
                item as Divider
                val size = DividerSize.LARGE
                val imageView = ((binding as DualImageBinding).secondImage)
                (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = 0
                    marginStart = 0
                    // nextUp raises the float by one step before toInt truncates it. For example,
                    // 8 dp at density 2.0 gives 16.0 px, then 16.000002, then 16, and a result one
                    // step below a whole number still reaches it.
                    topMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        item.topMarginDp.toFloat(),
                        imageView.resources.displayMetrics,
                    ).nextUp().toInt()
                    bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        item.bottomMarginDp.toFloat(),
                        imageView.resources.displayMetrics,
                    ).nextUp().toInt()
                    // The height comes from a dimension resource, not from the item.
                    height = imageView.resources.getDimensionPixelSize(R.dimen.divider_08_02)
                }.let {
                    // Assigning layoutParams again makes the view request a new layout with the
                    // changed margins.
                    imageView.layoutParams = it
                }
                // Tints the image with a single color that ColorResolver looks up for this
                // context.
                ImageViewCompat.setImageTintList(
                    imageView,
                    android.content.res.ColorStateList.valueOf(ColorResolver.getColor(R.color.colorSurfaceElevated08_02, imageView.context)),
                )
            }
            3 -> {
                item as GeneralItem
                val itemBinding = binding as TextDetailBinding
                // The title is resolved from the item's resource id at bind time through the
                // view's context.
                itemBinding.title.setText(
                    itemBinding.root.context.getString(item.titleRes),
                )
                itemBinding.subtitle.setText(item.value)
            }
            4 -> {
                item as GiftItem
                val itemBinding = binding as CheckoutItemBinding
                // The detail line formats the organization name into the gift details string.
                itemBinding.item.setDetail(String.format(itemView.context.getString(R.string.checkout_gift_details), itemView.context.getString(R.string.organization_name)))
                // The button text, main heading and accessibility description all switch on
                // whether a recipient is set; when it is, the name is formatted into the heading
                // and the description.
                itemBinding.item.setButtonText(
                    if (item.recipient == null) {
                        itemView.context.getString(R.string.checkout_add_recipient_button)
                    } else {
                        itemView.context.getString(R.string.checkout_change_recipient_button)
                    },
                )
                itemBinding.item.setMainText(
                    if (item.recipient != null) {
                        String.format(itemView.context.getString(R.string.checkout_recipient_heading), item.recipient)
                    } else {
                        itemView.context.getString(R.string.checkout_skip_recipient_heading)
                    },
                )
                itemBinding.item.setButtonContentDescription(
                    if (item.recipient == null) {
                        itemBinding.root.context.getString(R.string.accessibility_checkout_add_recipient)
                    } else {
                        itemBinding.root.context.getString(R.string.accessibility_checkout_change_recipient, item.recipient)
                    },
                )
            }
            else -> {
                // The remaining type fills the card row from a Smartcard, setting both text views
                // and the drawable directly.
                item as Smartcard
                val itemBinding = binding as ItemDetailBinding
                itemBinding.subtitle.setText(item.title)
                itemBinding.title.setText(item.description)
                itemBinding.image.setImageDrawable(item.image)
            }
        }
    }

    private companion object {
        /**
         * Builds the exception thrown when a required child view is absent, naming its resource
         * entry.
         */
        fun missingView(view: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
