/*
 * Forwards each received intent to the main activity: feature 0 sends it to widget handling, any
 * other value to deep-link handling.
 */
package app.main

import android.content.Intent
import androidx.core.util.Consumer
import travel.nornerio.app.activities.main.MainActivity

class MainIntentConsumer(
    @JvmField val activity: MainActivity,
    @JvmField val feature: Int
) : Consumer<Intent> {

    override fun accept(t: Intent) {
        val activity = activity
        val intent = t as Intent
        when (feature) {
            0 -> activity.handleWidgetIntent(intent)
            else -> activity.handleDeepLink(intent)
        }
    }
}
