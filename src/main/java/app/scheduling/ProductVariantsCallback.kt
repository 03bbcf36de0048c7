package app.scheduling

import travel.ticketless.app.activities.purchase.productVariants.ProductVariantsFragment

/**
 * Runs once the variants list has taken a new list of rows (VariantEventHandler hands it to the
 * adapter's update). Only kind 26 is created by the app: the list's dividers are laid out again
 * for the new rows, and a variant whose details just opened is scrolled into view (DispatchRunnable's
 * kind 26, which compares the new states with the fragment's last ones).
 */
class ProductVariantsCallback(private val fragment: ProductVariantsFragment, private val kind: Int, private val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            26 -> {
                fragment.binding.recyclerView.invalidateItemDecorations()
                // A variant whose details just opened is scrolled into view (DispatchRunnable kind 26).
                DispatchRunnable(fragment, 26, payload).run()
            }
        }
    }
}
