package app.activation

import androidx.fragment.app.FragmentActivity
import app.navigation.PostPurchaseActivityHolder

/** The variants list's product row (its description toggles), under VariantEventHandler's name. */
internal typealias VariantDividerItem = HeaderItem

/** A variant row (its details toggle), under VariantEventHandler's name. */
internal typealias VariantInfoItem = VariantRow

/** A variant with its expansion, as the variants view model lists them. */
internal typealias ProductVariantState = ProductVariantItem

/** The product row's holder at the list's top, whose expansion VariantEventHandler kind 3 sets. */
internal typealias VariantRowHolder = ProductHeaderViewHolder

/** The variants screen's coordinator is the purchase flow's PostPurchaseActivityHolder; its activity. */
internal val ActivationListener.activity: FragmentActivity get() = (this as PostPurchaseActivityHolder).activity

/** Shows [items] in the variants list, running [callback] once they are in (the list is a ProductListAdapter). */
internal fun ProductListCallbacks.update(items: List<ActivationItem>, callback: Runnable) = (this as ProductListAdapter).submitList(items, callback)
