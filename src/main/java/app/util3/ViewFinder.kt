package app.util3

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.util.ComposeUtils
import app.ui.screens.CustomLinkItem
import links.CustomLinkRow
import androidx.viewbinding.ViewBindings

/** ViewBinding's child lookup (ViewBindings.findChildViewById), as the bindings call it. */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup for callers that check the result for null themselves. */
    @JvmStatic
    fun findOptionalView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /**
     * Shows [items] as the row of custom links (CustomLinkRow) on [composer]; a tapped link's id
     * goes to [onClick].
     */
    @JvmStatic
    fun show(items: List<CustomLinkItem>, onClick: (String) -> Unit, composer: Composer, changed: Int) {
        ComposeUtils.rememberComposableLambda(composer, -1, @Composable { CustomLinkRow(items, onClick) })
            .invoke(composer, changed)
    }
}
