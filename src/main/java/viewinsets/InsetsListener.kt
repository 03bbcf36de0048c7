package viewinsets

import android.view.View

/** Told of the window insets a view gets; returns what is left for its children. */
fun interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder
}
