/*
 * Shows ticket products in a RecyclerView, one row per product, and exposes taps on each row's buy
 * and expand buttons as subjects. submitState turns a loaded state into rows, each paired with
 * whether its description is expanded. The equivalence and animation overrides pick out a change
 * of only the expanded flags, which animateItemChange then applies to the existing row views.
 * onCreateViewHolder hands this adapter to each holder, and the holder feeds its button clicks
 * into primaryClicks and expandClicks.
 */
package app.product.navigation

import app.products.operatorIcon
import app.resources.ContextResourceProvider
import app.resources.MoneyModelFormatter
import app.resources.ResourceProvider
import app.tickets.list.AnimatedListAdapter as OperatorListAdapter
import app.ui.list.ItemDispatcher
import app.util2.contrastingTextColor
import app.util2.format
import app.util2.resolveDrawable
import app.util3.AdapterConfigFactory
import app.util3.ColorUtils
import app.util3.loadShapedImage
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.ProductView

class ProductListAdapter(
    val context: Context,
    val stringProvider: ResourceProvider,
    val moneyFormatter: MoneyModelFormatter,
    config: ItemDispatcher,
) : OperatorListAdapter<ProductViewHolderItem, ProductViewHolder>(AdapterConfigFactory.create(config, ProductDiffCallback)), Listener {
    /**
     * Receives whatever each holder maps a buy-button tap to; productClicks exposes this same
     * subject.
     */
    val primaryClicks = PublishSubject.create<Any>()

    /**
     * Receives whatever each holder maps an expand-button tap to; productExpandClicks exposes this
     * same subject.
     */
    val expandClicks = PublishSubject.create<Any>()

    /** The products whose buy button was tapped. */
    val productClicks: PublishSubject<Any>
        get() = primaryClicks

    /** The products whose description expand button was tapped. */
    val productExpandClicks: PublishSubject<Any>
        get() = expandClicks

    /** Shows the products of a loaded state, each expanded as the state says; an error clears the list. */
    override fun submitState(state: Base?) {
        // A null state, or any state other than Success or Error, leaves the current rows in
        // place.
        when (state) {
            is Success -> submitList(state.products.map { Product(it, it.productId in state.expandedIds) })
            is Error -> submitList(emptyList())
            else -> Unit
        }
    }

    /**
     * Resolved once on first use, then reused for every row whose product has no operator icon.
     */
    val placeholderLogo by lazy { context.resolveDrawable(R.drawable.ic_uberboat_white) }

    init {
        // Row ids come from getItemId, which must give the same product the same id in every
        // submitted list.
        setHasStableIds(true)

    }

    /**
     * Opens or closes the description on the existing row view to match the new item's expanded
     * flag.
     */
    override fun animateItemChange(
        viewHolder: ProductViewHolder,
        oldItem: ProductViewHolderItem,
        newItem: ProductViewHolderItem
    ) {
        (viewHolder.productBinder.view as ProductView).setDescriptionExpanded(
            (newItem as? ProductViewHolderItem)?.expanded ?: false)
    }

    /**
     * Hashes the product id, so a product keeps its row id across lists, for example after its
     * description is toggled.
     */
    override fun getItemId(position: Int): Long = when (val item = getItem(position)) {
        is ProductViewHolderItem -> item.product.productId.hashCode().toLong()
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Every row uses view type 0, the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(
        position: Int
    ) = when (getItem(position)) {
        is ProductViewHolderItem -> 0
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * True only when both lists hold the same products in the same order and at least one expanded
     * flag differs. For example, going from [A collapsed, B collapsed] to [A expanded, B
     * collapsed] gives true. A null new list gives false.
     */
    override fun areListsEquivalent(
        old: List<ProductViewHolderItem>,
        new: List<ProductViewHolderItem>?
    ): Boolean = old.filterIsInstance<ProductViewHolderItem>().map { it.product } == new?.filterIsInstance<ProductViewHolderItem>()?.map { it.product } && old.filterIsInstance<ProductViewHolderItem>().map { it.expanded } != new.orEmpty().filterIsInstance<ProductViewHolderItem>().map { it.expanded }

    override fun canAnimateChange(
        viewHolder: ProductViewHolder,
        oldItem: ProductViewHolderItem,
        newItem: ProductViewHolderItem
    ): Boolean = when {
        // Only a flip of the expanded flag is animated; any other pair of items returns false.
        oldItem is ProductViewHolderItem && newItem is ProductViewHolderItem -> oldItem.expanded != newItem.expanded
        else -> false
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Throws IllegalStateException for any item that is not a product row.
        check(item is ProductViewHolderItem)
        // Stored on the holder so that its click mappers can read the bound product.
        val product = item.product.also { holder.product = it }
        (holder.productBinder.view as ProductView).apply {
            val operatorLogo = product.operatorIcon
            // With an operator icon, the image is loaded into the logo view with a placeholder
            // drawable; otherwise the cached placeholder is set directly.
            if (operatorLogo != null) {
                binding.imageOperatorLogo.loadShapedImage(
                    operatorLogo,
                    placeholder = context.resolveDrawable(
                        R.drawable.ic_uberboat_white
                    )
                )
            } else {
                setOperatorLogo(placeholderLogo)
            }
            // Just show the product name as the title
            setProductTitle(product.name)
            // Shows the number of product variants underneath the title
            setProductSubtitle(
                (stringProvider as ContextResourceProvider).context.resources.getQuantityString(
                    R.plurals.product_variant_count,
                    product.variants.size,
                    product.variants.size
                )
            )
            setProductDescription(product.description)
            val resourceContext = (stringProvider as ContextResourceProvider).context
            // Sorted cheapest first. The variant list must not be empty, because first() and
            // last() throw on an empty list.
            val ticketProductVariants =
                product.variants.sortedBy { it.price.amount }
            // True when the cheapest and the dearest variant cost the same, which also holds when
            // there is just one variant.
            val singleVariant =
                ticketProductVariants.first().price.amount == ticketProductVariants.last().price.amount
            // Worked cases: prices 0 and 0 give the free-ticket text; 5 and 5 give the
            // single-price text with 5; 3 and 7 give the multi-price text with the lowest price,
            // 3.
            val buttonText = when {
                singleVariant -> when {
                    ticketProductVariants.first().price.amount == 0 -> resourceContext.getString(
                        R.string.buy_free_ticket
                    )
                    else -> resourceContext.getString(
                        R.string.buy_priced_ticket,
                        moneyFormatter.format(ticketProductVariants.first().price)
                    )
                }
                else -> resourceContext.getString(
                    R.string.buy_priced_tickets,
                    moneyFormatter.format(ticketProductVariants.first().price)
                )
            }
            setPrimaryButtonText(buttonText)
            // Apply the service provider's theme (if any) to the primary button
            val providerTheme = product.primaryColorHexCode
                ?.let(ColorUtils::parseColorOrNull)
            // A missing or unparsable hex code gives a null theme, which is passed on as-is to
            // build the button's background colours.
            setPrimaryButtonBackgroundTintList(
                ColorUtils.createPrimaryColorStateList(
                    context,
                    providerTheme
                )
            )
            // The text colour contrasts with the provider colour; when there is no provider
            // colour, null is passed.
            setPrimaryButtonForegroundTintList(
                ColorUtils.createSecondaryColorStateList(
                    context,
                    providerTheme
                        ?.let { contrastingTextColor(it, context) })
            )
            // Views are recycled, so this sets the state explicitly to make the row show this
            // item's expanded flag rather than the previous item's.
            setDescriptionExpanded((item as? ProductViewHolderItem)?.expanded ?: false)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder = when (viewType) {
        // Passes this adapter so the new holder can subscribe its buttons to the adapter's click
        // subjects; any other view type throws.
        0 -> ProductViewHolder(
            this, LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        )
        else -> throw IllegalArgumentException("Bad view type")
    }

    companion object
}
