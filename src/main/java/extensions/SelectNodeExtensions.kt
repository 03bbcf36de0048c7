package extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.error.ErrorModel
import app.error.UiEventHandler
import app.list.diff.DiffItem
import app.list.diff.LocatableAdapter
import app.util2.hideFragmentKeyboard
import app.util2.showKeyboard
import location.FragmentModuleScope
import nodeadapter.NodeAdapter

/** Hides the soft keyboard of the fragment's activity. */
fun Fragment.hideKeyboard() = hideFragmentKeyboard()

/** Whether location may be used: fine or coarse location is granted. */
fun FragmentModuleScope.isValid(): Boolean = fineGranted || coarseGranted

/** Focuses the view and shows the keyboard for it, after the current layout pass. */
fun View.postDelayedRun() = showKeyboard()

/** Replaces the node list's items (the adapter must be a LocatableAdapter). */
fun NodeAdapter.submitList(items: List<DiffItem>) = (this as LocatableAdapter).submitList(items)

/** The error [handler] shows for this throwable, the generic one included. */
fun Throwable.toErrorModel(handler: UiEventHandler): ErrorModel = handler.mapError(this, includeGenericError = true)
