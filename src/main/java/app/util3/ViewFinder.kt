package app.util3

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBinding's child lookup (ViewBindings.findChildViewById), as the bindings call it. */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
