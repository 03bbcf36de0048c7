/*
 * Listens for children added to or removed from a view group, with behaviour set by which
 * constructor built it. For a ChipGroup it keeps the group's selection handler in step with its
 * Chip children, then forwards every event to an optional delegate listener. For an activity it
 * reacts to the first SplashScreenView added and then clears the decor view's hierarchy listener.
 */
package app.ui.listeners

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import callbacks.DelegatingCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.render.ContentViewWatcher
import app.render.RenderNodeUtils
import selection.ChipSelectionHandler
import androidx.core.view.ViewCompat

/**
 * Mode 0 registers chips added to or removed from a [ChipGroup]; mode 1 waits for the
 * splash screen view and then detaches itself from the activity's decor view.
 */
class HierarchyChangeHandler : ViewGroup.OnHierarchyChangeListener {

    @JvmField
    val mode: Int

    @JvmField
    val host: KeyEvent.Callback

    /**
     * In mode 0 an optional further listener that receives every add and remove, null unless set
     * later; in mode 1 it holds the ContentViewWatcher.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: ContentViewWatcher, host: Activity) {
        mode = 1
        this.delegate = delegate
        this.host = host
    }

    /**
     * Mode 0 starts with no delegate.
     */
    constructor(host: ChipGroup) {
        mode = 0
        this.host = host
    }

    private fun handleChild(parent: View, child: View) {}

    @Suppress("UNCHECKED_CAST")
    override fun onChildViewAdded(parent: View, child: View) {
        val capturedParent = host
        when (mode) {
            0 -> {
                val selectionProvider = capturedParent as ChipGroup
                if (parent === selectionProvider && child is Chip) {
                    // A chip without an id gets a generated one, because the handler's map and id
                    // set key chips by id.
                    if (child.id == View.NO_ID) {
                        child.id = View.generateViewId()
                    }

                    // The chip is registered in the handler's map first, and a chip added already
                    // checked is passed to check, so its state counts from the start.
                    val handler = ChipSelectionHandler.of(selectionProvider)
                    (handler.checkedChips as HashMap<Int, Chip>)[child.id] = child
                    if (child.isChecked) {
                        handler.check(child)
                    }

                    // Later check changes of this chip reach the handler through this wrapper;
                    // removal sets it back to null.
                    child.setInternalOnCheckedChangeListener(DelegatingCallback(8, handler))
                }

                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewAdded(
                    parent,
                    child
                )
            }
            else -> {
                // Only a SplashScreenView triggers work; other children are ignored and the
                // listener stays registered.
                if (child is SplashScreenView) {
                    val watcher = delegate as ContentViewWatcher
                    val insets = RenderNodeUtils.newInsetsBuilder().build()
                    val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                    if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                        rect.isEmpty
                    }
                    ((capturedParent as Activity).window.decorView as ViewGroup)
                        .setOnHierarchyChangeListener(null)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChildViewRemoved(parent: View, child: View) {
        // Removals are only handled in mode 0; mode 1 ignores them.
        when (mode) {
            0 -> {
                val selectionProvider = host as ChipGroup
                // Removal undoes registration: the chip's listener is cleared and its id dropped
                // from both the chip map and the checked-id set, so a removed checked chip no
                // longer counts as selected.
                if (parent === selectionProvider && child is Chip) {
                    val handler: ChipSelectionHandler = ChipSelectionHandler.of(selectionProvider)
                    child.setInternalOnCheckedChangeListener(null)
                    (handler.checkedChips as HashMap<Int, Chip>).remove(child.id)
                    (handler.checkedIds as HashSet<Int>).remove(child.id)
                }

                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewRemoved(
                    parent,
                    child
                )
            }
            else -> {
                // ignore
            }
        }
    }
}
