package app.util2

import app.bindings.PurchaseBarAddModel
import app.bindings.PurchaseBarScopedModel
import app.error.ErrorModel
import app.error.UiEventHandler
import app.list.diff.DiffItem
import app.list.diff.LocatableAdapter
import location.FragmentModuleScope

/**
 * Shows [items] in the nearby-vehicles list: the search scope serves its adapter as
 * [PurchaseBarAddModel], a [LocatableAdapter] whose rows are [DiffItem]s.
 */
@Suppress("UNCHECKED_CAST")
fun PurchaseBarAddModel.submitList(items: List<Any?>) {
    (this as LocatableAdapter).submitList(items as List<DiffItem>)
}

/**
 * The inline error for [throwable], with a retry button: the search scope serves its error mapper as
 * [PurchaseBarScopedModel]. [noMargin] (a lost connection) leaves out the generic title, so the
 * connection message stands alone.
 */
fun PurchaseBarScopedModel.toInlineError(throwable: Throwable, noMargin: Boolean = false): ErrorModel =
    (this as UiEventHandler).mapError(throwable, includeGenericError = !noMargin, showRetry = true)

/** Whether a location permission is held, as the permission check answered without prompting. */
fun FragmentModuleScope.validate(): Boolean = fineGranted || coarseGranted
