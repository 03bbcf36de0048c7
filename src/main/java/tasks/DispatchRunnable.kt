package tasks

import app.util2.fadeOut
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment

/**
 * A delayed task of the journey planner map, selected by [kind] on [target]. Kind 22: the camera has
 * faced north since it was posted (MapCallbackStub posts it 500 ms after such a move and drops it on the
 * next move), so the compass button fades out, ending gone, as the next turn fades it in from gone.
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val fragment = target as LanveNoMapFragment
                if (fragment.view != null) fadeOut(fragment.binding.fabJpCompass)
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
