package app.ghost

import android.view.View
import android.view.ViewGroup

/** A view drawn in an overlay in place of another during a transition (the platform's GhostView). */
interface GhostViewHandle {
    fun onAttach(view: View, group: ViewGroup)

    fun setVisibility(visibility: Int)
}
