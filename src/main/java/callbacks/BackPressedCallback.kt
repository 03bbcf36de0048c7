package callbacks

import androidx.activity.OnBackPressedCallback
import journey.JourneyNodeAction

/**
 * A screen's back-press handler chosen by [kind]. Kind 3: the journey planner panel hands the back
 * press to its [JourneyNodeAction]. Other kinds are not known.
 */
class BackPressedCallback(private val kind: Int, private val target: Any) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            3 -> (target as JourneyNodeAction).onBackPressed()
            else -> throw IllegalStateException("BackPressedCallback kind $kind")
        }
    }
}
