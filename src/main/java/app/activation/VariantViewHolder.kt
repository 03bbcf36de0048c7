/*
 * Binds a VariantRow to a ProductVariantView, setting its title, formatted price, description,
 * restriction summaries, activation type, giftable flag and details visibility. Taps on the row
 * overlay and on the details button send the bound item to the adapter's variantClicks and
 * detailsClicks. Taps on either info button send a pair holding that info row's visible rectangle
 * to infoClicks. setSelected lets the adapter open or close the details without a full rebind.
 */
package app.activation

import android.graphics.Rect
import android.view.View
import app.support.describeValidity
import app.ui.binding.ProductVariantPairBinding
import app.util2.PriceFormatter
import app.util2.ViewClicks
import app.util3.IconModelUtils
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import io.reactivex.rxjava3.core.Observable
import travel.nornerio.app.ui.views.ProductVariantView
import app.ui.binding.MultiViewBinding

internal class VariantViewHolder(
    private val adapter: ProductListAdapter,
    view: View
) : ActivationViewHolder(view) {

    private val binding = ProductVariantPairBinding((view as ProductVariantView), view, 13)

    private lateinit var item: VariantRow

    init {
        val infoRowOne = binding.secondary.binding.infoRowOne
        val infoRowTwo = binding.secondary.binding.infoRowTwo

        with(binding.secondary.binding) {
            ViewClicks.clicks(viewClickOverlay).map { item }.subscribe(adapter.variantClicks)
            ViewClicks.clicks(buttonDetails).map { item }.subscribe(adapter.detailsClicks)

            // Each rectangle is the whole info row's global visible rectangle, not the button's.
            // The first row pairs it with the bound item, the second with ActivationMode.fallback
            // through RectPairMapper, and both feed the same subject.
            Observable.merge(
                ViewClicks.clicks(infoRowOne.binding.buttonInfo)
                    .map { Rect().apply { infoRowOne.getGlobalVisibleRect(this) } }
                    .map { rect -> item to rect },
                ViewClicks.clicks(infoRowTwo.binding.buttonInfo)
                    .map { Rect().apply { infoRowTwo.getGlobalVisibleRect(this) } }
                    .map(RectPairMapper)
            ).subscribe(adapter.infoClicks)
        }
    }

    override fun bindItem(item: ActivationItem) {
        this.item = item as VariantRow
        val variant = item.variant.model

        binding.secondary.run {
            setVariantTitle(variant.name)
            // Price text goes through the adapter's shared priceFormatter.
            setVariantPrice(PriceFormatter.format(adapter.priceFormatter, variant.price))
            setVariantDescription(variant.description)

            val restrictions = variant.restrictions

            // Each restriction summary is null when no restriction of that kind exists, because
            // takeIf drops the empty list. Otherwise the types are joined with one separator
            // string, so two CustomerType restrictions give "A", separator, "B".
            setCustomerType(
                restrictions.mapNotNull { it as? RestrictionModel.CustomerType }
                    .map { it.detail.type }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(context.getString(2132019177)) { it.toString() }
            )

            setExpiration(
                restrictions.mapNotNull { it as? RestrictionModel.Expiration }
                    .map { it.detail.type }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(context.getString(2132019177)) { it.toString() }
            )

            // Only the first Validity restriction is shown, and both the title and the validity
            // text are null without one.
            val validity = restrictions.mapNotNull { it as? RestrictionModel.Validity }.firstOrNull()

            setValidityTitle(validity?.let(adapter.restrictionFormatter::describe))

            setValidity(validity?.let { it.describeValidity(context) })

            // Only the first and last Journey types appear, in one formatted string. With a single
            // Journey restriction, both arguments are the same value.
            setJourney(
                restrictions.mapNotNull { it as? RestrictionModel.Journey }
                    .map { it.detail.type }
                    .takeIf { it.isNotEmpty() }
                    ?.let { context.getString(2132019176, it.first(), it.last()) }
            )

            // Zone types are joined as they are, while the customer type and expiration lists call
            // toString.
            setZones(
                restrictions.mapNotNull { it as? RestrictionModel.Zone }
                    .map { it.detail.type }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(context.getString(2132019177)) { it }
            )

            setActivationType(
                when (variant.activationType.ordinal) {
                    0 -> context.getString(2132018487)
                    1 -> context.getString(2132018488)
                    else -> ""
                }
            )

            setGiftable(IconModelUtils.isGiftable(variant))

            // Details visibility follows the row's isExpanded on every bind.
            setDetailsVisible(item.variant.isExpanded)
        }
    }

    /**
     * Changes only details visibility and leaves every other bound field as it was.
     */
    override fun setSelected(selected: Boolean) {
        binding.secondary.setDetailsVisible(selected)
    }
}
