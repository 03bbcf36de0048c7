/*
 * Lists the checkout's breakdown rows in a RecyclerView. Each entry in items gives its view type
 * through typeId, onCreateViewHolder picks a holder and a layout for that type, and
 * onBindViewHolder hands the item to that holder. Holders receive the adapter itself, so they can
 * read its sources, formatter, icon loader and settings and push clicks into itemClicks. Code that
 * changes items must also call the adapter's notify methods, or the list will not redraw.
 */
package checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemType

import icons.IconProvider

import io.reactivex.rxjava3.subjects.PublishSubject

import java.time.Clock

import pricing.PriceFormatter

import providers.ResourceProvider
import providers.RestrictionListSource

import java.util.ArrayList

class PriceBreakdownAdapter constructor(
        val restrictionsSource: RestrictionListSource,
        val resources: ResourceProvider,
        val priceFormatter: PriceFormatter,
        val analytics: IconProvider,
        val context: Context,
        val clock: Clock
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PriceBreakdownHost
{
    var expanded: Boolean = false
    // A PublishSubject passes each click only to observers subscribed at that moment; it does not
    // replay earlier clicks to later subscribers.
    val itemClicks: PublishSubject<Any> = PublishSubject.create()
    // Backing list for every count, type and bind call; its order is the order the rows appear on
    // screen.
    val items: ArrayList<TypedBase> = ArrayList()
    /** The checkout's feature settings (coupons, footer terms) from the app's remote config, as CheckoutEventHandler reads them. */
    val settingsProvider: preferences.FeaturePreferencesProvider by lazy { preferences.ConfigFeaturePreferences(priceFormatter) }

    /** Loads travel token provider icons by key. */
    val iconLoader: IconProvider get() = analytics

    /** Whether the header's description is open (CheckoutEventHandler), null before it is first set. */
    var descriptionExpanded: Boolean? = null


    override fun getItemCount(): Int {
        return items.size
    }

    // Each item's typeId must be one of 0 to 12, or onCreateViewHolder throws.
    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }

    // Every holder built in onCreateViewHolder must implement VariantDetail, or this cast fails.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VariantDetail).bind(items[position])
    }

    // Several types share a holder class and differ only in layout and in the viewType passed to
    // the holder. Types 0 and 1 inflate the same layout into different holders. Each layout is
    // inflated without attaching it to parent, because RecyclerView attaches it later, and any
    // type outside 0 to 12 throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> VariantDetailViewHolder(
                adapter = this,
                    view = inflater.inflate(2131558640, parent, false)
            )
            1 -> VariantDetailViewHolder2(
                    view = inflater.inflate(2131558640, parent, false),
                    viewType = 3,
            )
            2 -> PriceBreakdownViewHolder(
                listener = this,
                view = inflater.inflate(2131558644, parent, false),
                    viewType = 0
            )
            3 -> VariantDetailViewHolder3(
                adapter = this,
                view = inflater.inflate(2131558645, parent, false)
            )
            // Types 4 and 8 also pass the adapter as recipientReturns, and they differ in layout
            // and in viewType.
            4 -> VariantDetailViewHolder2(
                recipientReturns = this,
                    view = inflater.inflate(2131558642, parent, false),
                    viewType = 4
            )
            5 -> VariantDetailViewHolder2(
                    view = inflater.inflate(
                        2131558637,
                        parent,
                        false
                    ),
                viewType = 0
            )
            6 -> PriceBreakdownViewHolder(
                listener = this,
                view = inflater.inflate(
                    2131558648, parent, false
                ),
                    viewType = 1
            )

            7 -> VariantDetailViewHolder2(
                    view = inflater.inflate(2131558641, parent, false),
                viewType = 2
            )

            8 -> VariantDetailViewHolder2(
                recipientReturns = this,
                    view = inflater.inflate(2131558638, parent, false),
                    viewType = 1
            )

            9 -> ProductHeaderViewHolder(
                listener = this,
                    view = inflater.inflate(2131558643, parent, false),
            )

            10 -> VariantDetailViewHolder2(
                    view = inflater.inflate(2131558647, parent, false),
                viewType = 5
            )

            // Types 11 and 12 both use ComposeViewHolder, told apart by its viewType.
            11 -> {
                ComposeViewHolder(
                    view = inflater.inflate(2131558766, parent, false),
                    recipientReturns = this,
                    viewType = 0
                )
            }
            12 -> {
                ComposeViewHolder(
                    view = inflater.inflate(2131558646, parent, false),
                    recipientReturns = this,
                    viewType = 1
                )
            }
            else -> throw IllegalArgumentException()
        }
    }



    // breakdownTypes lists the handling fee, microtransaction fee and discount lines, and
    // displayed_category_types is the same list object under a second name.
    companion object {
        @JvmField
        val breakdownTypes: List<PriceBreakdownItemType> = listOf(
            PriceBreakdownItemType.HandlingFee,
            PriceBreakdownItemType.MicrotransactionFee,
            PriceBreakdownItemType.Discount
        )

        /** The breakdown lines the checkout lists, under the name CheckoutEventHandler reads. */
        @JvmField
        val displayed_category_types: List<PriceBreakdownItemType> = breakdownTypes
    }
}
