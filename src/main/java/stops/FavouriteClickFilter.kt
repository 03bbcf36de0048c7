package stops

import io.reactivex.rxjava3.functions.Predicate
import travel.nornerio.app.ui.views.PanelHeaderView

/**
 * Passes a header button's clicks, chosen by [kind]. Kind 2: the save-stop button's clicks pass
 * only while it is enabled (not while a save is on its way). Other kinds are not known.
 */
class FavouriteClickFilter(private val kind: Int, private val header: PanelHeaderView) : Predicate<Any> {
    override fun test(click: Any): Boolean = when (kind) {
        2 -> header.headerBinding.buttonFavourite.isEnabled
        else -> throw IllegalStateException("FavouriteClickFilter kind $kind")
    }
}
