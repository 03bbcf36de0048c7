/*
 * Dispatches UI events from the product variants screen, with caseIndex picking the handler: 0
 * navigates to checkout for a tapped variant, 1 handles taps on list rows, 2 shows an explanatory
 * popover, 3 syncs the first row's selector, and any other index rebuilds the list. Each branch
 * casts p1 to the type it expects, so a handler built with one index must only receive that
 * index's payload, or the cast throws.
 */
package app.activation

import android.graphics.Rect
import android.os.Bundle
import androidx.navigation.Navigation
import app.product.navigation.ToggleLambda
import app.scheduling.ProductVariantsCallback
import app.util2.ListUtils
import app.util3.DialogLauncher
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import transition.RecyclerAnimationHelper
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.productVariants.ProductVariantsFragment
import travel.nornerio.app.ui.dialog.PopoutDialogFragment

internal class VariantEventHandler(
    private val fragment: ProductVariantsFragment,
    // Selects which of the fragment's callbacks this instance runs.
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val caseItem = p1 as ProductVariantModel
                AnalyticsModules.logEvent(fragment.analytics, "variant_selected")
                val product = fragment.navArgs.product
                val couponCode = fragment.navArgs.couponCode
                val smartcardId = fragment.navArgs.smartcardId
                fragment.productVariantsCoordinator.activity.apply {
                    Navigation.findNavController(this, R.id.purchase_nav_host).apply variant@{
                        // Navigates only while the variants screen is still current, so a tap that
                        // arrives after navigation has already moved on does nothing instead of
                        // navigating from the wrong destination.
                        currentDestination?.takeIf { it.id == R.id.variantsFragment }?.also {
                            this@variant.navigate(
                                ShowCheckoutAction(
                                    product,
                                    caseItem.productVariantId,
                                    couponCode,
                                    smartcardId
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                when (val item = p1 as ActivationItem) {
                    is VariantDividerItem -> {
                        (fragment.viewModel as RouteSearchViewModel).apply {
                            val eventName = "variant_product_description_tapped"
                            // Logs the description tap through StateChangeHandler index 0, which
                            // records to_state from isLoading.
                            val strategy = StateChangeHandler(
                                this,
                                0
                            )
                            repository.logEvent(eventName, strategy)
                            // Flips isLoading and treats null as true, so the first tap posts
                            // false and the next one posts true.
                            isLoading.apply {
                                val value = (value ?: true)
                                postValue(value.not())
                            }
                        }
                    }
                    is VariantInfoItem -> {
                        val variantId = item.state.variant.productVariantId
                        (fragment.viewModel as RouteSearchViewModel).apply {
                            routesSubject.apply {
                                // Toggles the tapped variant's id in routesSubject: with [a],
                                // tapping a emits [] and tapping b emits [a, b]. The flag passed
                                // to the logged event is whether the id was present before the
                                // toggle.
                                val value = (value ?: emptyList())
                                val contains = value.contains(variantId)
                                val eventName = "variant_ticket_details_tapped"
                                val strategy = ToggleLambda(
                                    contains,
                                    2
                                )
                                repository.logEvent(eventName) { strategy(this) }
                                val routes = (contains.let {
                                    if (it) value - variantId
                                    else if (it.not()) value + variantId
                                    else throw NoWhenBranchMatchedException()
                                })
                                onNext(routes)
                            }
                        }
                    }
                    else -> {} // the list holds only product and variant rows
                }
            }
            2 -> {
                // The payload pairs the row's mode with the Rect the popover is anchored to.
                val caseItem = p1 as Pair<ActivationBase, Rect>
                val text = fragment.childFragmentManager to caseItem.let {
                    when (it.first) {
                        ActivationMode.standard -> fragment.getString(R.string.product_extend_algo_popover_standard)
                        ActivationMode.alternate -> fragment.getString(R.string.product_extend_algo_popover_alternate)
                        // The fallback text also includes the app's label, loaded from the package
                        // manager.
                        ActivationMode.fallback -> fragment.getString(
                            R.string.product_extend_algo_popover_fallback,
                            fragment.requireContext().applicationInfo.loadLabel(fragment.requireContext().packageManager)
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                val anchor = caseItem.second
                val bundle = Bundle()
                bundle.putString("TEXT", text.second)
                bundle.putParcelable("ANCHOR", anchor)
                val dialogCallback = null
                // Opens the popover in the child fragment manager, with the text and anchor stored
                // under the TEXT and ANCHOR keys and no result callback.
                DialogLauncher.show(text.first, PopoutDialogFragment::class.java, bundle, dialogCallback)
            }
            3 -> {
                p1 as Boolean
                (fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as? VariantRowHolder)?.apply {
                    if (binding.selector.isChecked != p1) {
                        fragment.binding.container.also {
                            // The transition starts before bindChecked so the selector change is
                            // animated, and it runs only when the checked state actually differs.
                            RecyclerAnimationHelper.beginTransition(it, fragment.selectionState)
                        }
                        bindChecked(p1)
                    }
                }
            }
            else -> {
                p1 as List<ProductVariantState>
                val product = fragment.navArgs.product
                val callback = ProductVariantsCallback(fragment, 26, p1)
                // Builds the list as one product divider row followed by one info row per variant
                // state, then hands it to the adapter along with the callback.
                val items = ListUtils.toCollection(VariantDividerItem(product)) + p1.map(::VariantInfoItem)
                fragment.productVariantsAdapter.update(items, callback)
                return
            }
        }.let { }
    }
}
