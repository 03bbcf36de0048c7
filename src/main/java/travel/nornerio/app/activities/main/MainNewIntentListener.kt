package travel.nornerio.app.activities.main

import android.content.Intent
import androidx.core.util.Consumer

/**
 * Keeps a new intent as the activity's intent, so what reads getIntent() later (the stop id extra
 * in handleDeepLink) sees the latest one.
 */
class MainNewIntentListener(private val activity: MainActivity) : Consumer<Intent> {
    override fun accept(value: Intent) {
        activity.intent = value
    }
}
