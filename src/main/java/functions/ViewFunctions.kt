package functions

import android.view.View
import androidx.core.view.isVisible
import travel.ticketless.app.databinding.FragmentAgencyInfoBinding

/**
 * Functions of a view, one per [kind]: 19 binds the agency info screen's layout; 14 shows a view
 * once its image has loaded (the agency's header image).
 */
class ViewFunctions<T>(private val kind: Int) : (View) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View): T = when (kind) {
        19 -> FragmentAgencyInfoBinding.bind(view) as T
        14 -> {
            view.isVisible = true
            Unit as T
        }
        else -> throw IllegalStateException("ViewFunctions kind $kind")
    }
}
