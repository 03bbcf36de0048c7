package app.util3

import android.view.View
import androidx.viewbinding.ViewBindings

/** ViewBinding's child lookup (ViewBindings.findChildViewById), as the bindings call it. */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup for callers that check the result for null themselves. */
    @JvmStatic
    fun findOptionalView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
