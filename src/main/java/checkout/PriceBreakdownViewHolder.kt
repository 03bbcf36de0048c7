/*
 * Shows one row of the checkout price breakdown list, either a price line or a terms text, chosen
 * by viewType. The binding is built once in the constructor. viewType 1 looks up a single terms
 * TextView, and any other value looks up an image, two TextViews and a Guideline; a missing view
 * throws NullPointerException naming its resource. bind then fills the row: viewType 0 takes a
 * PriceBreakdownItem or TicketCost and calls setHighlighted, and other view types take Terms and
 * attach linkified terms text whose callback reaches the adapter through a WeakReference.
 */
package checkout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.ui.binding.ItemDetailBinding
import app.ui.binding.TextLayoutBinding
import utils.formatMoney
import app.util2.setLinkifiedText
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemType
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.lang.ref.WeakReference
import travel.nornerio.app.R

/**
 * The adapter passed as listener supplies resources for money formatting and, for terms rows, the
 * priceFormatter that holds the payee name.
 */
class PriceBreakdownViewHolder(val listener: PriceBreakdownAdapter, view: View, val viewType: Int) : RecyclerView.ViewHolder(view), DetailRow {

    val binding: androidx.viewbinding.ViewBinding = when (viewType) {
        1 -> {
            val textTerms = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131363327)
            // If the terms view is absent, the error is raised here in the constructor, before any
            // bind.
            if (textTerms == null) {
                val resourceName = view.resources.getResourceName(2131363327)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            TextLayoutBinding(view as ConstraintLayout, textTerms, 3)
        }
        else -> run {
            // Id of the first view that could not be found
            var missingId = 2131362842
            // missingId is advanced just before each following lookup, so a failure names the view
            // that was being sought. For example, if the image and title are found but the value
            // is not, the error reports the value's id.
            val image = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, 2131362842)
            if (image != null) {
                missingId = 2131363358
                val title = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131363358)
                if (title != null) {
                    missingId = 2131363359
                    val value = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, 2131363359)
                    if (value != null) {
                        missingId = 2131363424
                        if (androidx.viewbinding.ViewBindings.findChildViewById<Guideline>(view, 2131363424) != null) {
                            // The Guideline is only checked for presence and is not handed to the
                            // binding.
                            return@run ItemDetailBinding(view as ConstraintLayout, image, title, value, 0)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * title and subtitle cast the binding to ItemDetailBinding, so they may be used only on rows
     * that are not terms rows.
     */
    val title: TextView
        get() = (binding as ItemDetailBinding).ticketLineTitle

    val subtitle: TextView
        get() = (binding as ItemDetailBinding).ticketLineValue

    override fun bind(variantDetail: TypedBase) {
        when (viewType) {
            0 -> {
                // RecyclerView reuses holders, so visibility is set explicitly on every bind.
                itemView.visibility = View.VISIBLE
                when (variantDetail) {
                    is PriceBreakdownItem -> {
                        title.visibility = View.VISIBLE
                        subtitle.visibility = View.VISIBLE
                        val item = variantDetail.priceBreakdownModel
                        // The final argument to formatMoney is true only for Discount items.
                        subtitle.text = listener.resources.formatMoney(item.grossAmount, true, item.type == PriceBreakdownItemType.Discount)
                        // Label string per ordinal of the breakdown item type
                        title.text = title.context.getString(when (item.type.ordinal) {
                            // Only ordinals 1, 3 and 4 have a label; any other type throws
                            // IllegalArgumentException naming the type, after the subtitle text
                            // has already been set.
                            1 -> 2132019094
                            3 -> 2132018133
                            4 -> 2132017529
                            else -> throw IllegalArgumentException("Unsupported price breakdown item type=${item.type}")
                        })
                        // Discount amounts are coloured text_positive, and every other type uses
                        // the normal text colour.
                        subtitle.setTextColor(ContextCompat.getColor(subtitle.context, when (variantDetail.priceBreakdownModel.type) {
                            PriceBreakdownItemType.Discount -> R.color.text_positive
                            else -> R.color.text
                        }))
                        // Ordinary price lines get no top margin and a flat background.
                        setHighlighted(false)
                    }
                    is TicketCost -> {
                        title.visibility = View.VISIBLE
                        subtitle.visibility = View.VISIBLE
                        subtitle.text = listener.resources.formatMoney(variantDetail.cost, true)
                        subtitle.setTextColor(ContextCompat.getColor(subtitle.context, R.color.text))
                        title.text = title.context.getString(R.string.checkout__breakdown__total_label)
                        // The total row is the highlighted one, with an extra top margin and
                        // rounded top corners.
                        setHighlighted(true)
                    }
                    else -> throw IllegalStateException()
                }
            }
            else -> with(variantDetail as Terms) {
                // The callback holds the adapter only weakly, so a span kept by the TextView does
                // not keep the adapter reachable.
                val reference = WeakReference(listener)
                (binding as TextLayoutBinding).textTerms.apply {
                    // A zero-cost variant shows the non-payment terms. Paid terms insert the payee
                    // name, which requires priceFormatter to be an AppClientConfig whose config is
                    // a RemoteConfigSettings, or a ClassCastException follows. The trailing 0 or 1
                    // passed to VariantTermsCallback differs between the two cases.
                    if (variantDetail.zeroCost) {
                        setLinkifiedText(context.getString(R.string.checkout__confirmation__terms_desc__non_payment), R.color.text_underline, false, VariantTermsCallback(reference, this@with, 0))
                    } else {
                        setLinkifiedText(context.getString(R.string.checkout__confirmation__terms_desc, ((listener.priceFormatter as AppClientConfig).config as RemoteConfigSettings).fullPayeeName), R.color.text_underline, false, VariantTermsCallback(reference, this@with, 1))
                    }
                }
            }
        }
    }

    /**
     * Valid only for rows built with ItemDetailBinding; a terms row makes the cast throw.
     */
    fun setHighlighted(high: Boolean) {
        val itemBinding = binding as ItemDetailBinding
        itemBinding.container.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (high) context.resources.getDimensionPixelSize(R.dimen.grid_100) else 0
                // Assigning layoutParams again makes the view request a new layout, so the changed
                // margin takes effect.
                layoutParams = this
            }
        }
        itemBinding.image.apply {
            if (high) {
                // Shape with two rounded corners, the other corners flat
                val radius = resources.getDimension(R.dimen.card_alt_corner_radius)
                val shape = ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .build()
                val drawable = MaterialShapeDrawable(shape)
                // The shape is filled with the background colour, so the highlighted row shows
                // that colour with rounded top edges.
                drawable.fillColor = ContextCompat.getColorStateList(context, R.color.background)
                setImageDrawable(drawable)
            } else {
                // Non-highlighted rows get the plain colour resource, which replaces any shape
                // left on a recycled holder.
                setImageResource(R.color.background)
            }
        }
    }

}
