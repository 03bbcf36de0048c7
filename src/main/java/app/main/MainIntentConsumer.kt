package app.main

import android.content.Intent
import consumers.ValueConsumer
import travel.nornerio.app.activities.main.MainActivity

class MainIntentConsumer(
    @JvmField val activity: MainActivity,
    @JvmField val feature: Int
) : ValueConsumer {

    override fun accept(t: Any?) {
        val activity = activity
        val intent = t as Intent
        // Feature 0 is the widget path. Every other value is treated as a deep link.
        when (feature) {
            0 -> activity.handleWidgetIntent(intent)
            else -> activity.handleDeepLink(intent)
        }
    }
}
