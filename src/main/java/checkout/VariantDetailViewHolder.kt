/*
 * Binds one Restriction row. The title comes from the adapter's restrictionsSource for the first
 * restriction, and the body depends on that restriction's type. A lone validity restriction is
 * described through describeValidity; in every other case, all restriction titles are joined with
 * one shared separator string.
 */
package checkout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionType

import databinding.ItemVariantDetailBinding

import app.support.describeValidity

class VariantDetailViewHolder constructor(
    val adapter: PriceBreakdownAdapter,
    view: View
) : RecyclerView.ViewHolder(view),
    VariantDetail {

    val binding: ItemVariantDetailBinding =
        ItemVariantDetailBinding.bind(
            view
        )

    override fun bind(variantDetail: TypedBase) {
        with(variantDetail as Restriction) {
            // An empty restrictions list makes first() throw, so each Restriction item must hold
            // at least one entry.
            val restriction: RestrictionModel = this.restrictions.first()

            with(binding) {
                variantDetailTitle.text = adapter.restrictionsSource.titleFor(restriction)
                variantDetailBody.text = when (restriction.type) {
                    RestrictionType.Validity -> {
                        val validity = restrictions
                        // Only the first restriction's type is checked, so when there is exactly
                        // one entry, it must be a RestrictionModel.Validity for the cast to
                        // succeed.
                        if (validity.size == 1) {
                            variantDetailBody.context.let { context ->
                                (validity.first() as RestrictionModel.Validity).describeValidity(context)
                            }
                        } else {
                            // Example: titles A and B with separator S give ASB. The branch below
                            // for other restriction types builds its text the same way.
                            validity.joinToString(
                                separator = variantDetailBody.context.getString(2132019137),
                                transform = { it.title }
                            )
                        }
                    }
                    else -> restrictions.joinToString(
                        separator = variantDetailBody.context.getString(2132019137),
                        transform = { it.title }
                    )
                }
            }
        }
    }
}
