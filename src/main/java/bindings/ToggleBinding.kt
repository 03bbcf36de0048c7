package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A view with one on/off toggle; the toggle's tag holds its state (TaskHandler kind 20 reads it). */
class ToggleBinding(private val root: View, val toggleView: View) : ViewBinding {
    override fun getRoot(): View = root
}
