package travel.ticketless.app.activities.main

import travel.nornerio.app.activities.main.MainActivity

import android.content.Intent
import androidx.lifecycle.coroutineScope
import androidx.core.util.Consumer
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DeepLinkListener(val activity: MainActivity) : Consumer<Intent> {
    override fun accept(value: Intent) {
        // Because the task runs in the lifecycle scope, it is cancelled once the activity is
        // destroyed.
        val intent = value as Intent
        // Handles the deep link on the main dispatcher within the activity's lifecycle scope
        activity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            activity.handleDeepLink(intent)
        }
    }
}
