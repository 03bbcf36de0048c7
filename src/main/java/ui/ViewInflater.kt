package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a row layout with the context of [parent]; [expression] names the call in the null check. */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean, expression: String): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
            ?: throw NullPointerException("$expression must not be null")
}
