package layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list rows: the adapters' shared `LayoutInflater.from(parent.context).inflate` call. */
object ViewInflater {
    /**
     * Inflates [layoutRes] with [parent]'s inflater into [root] ([attachToRoot] as given).
     * [message] names the call in the null check of the result.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean, message: String): View =
        checkNotNull(LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)) { message }
}
