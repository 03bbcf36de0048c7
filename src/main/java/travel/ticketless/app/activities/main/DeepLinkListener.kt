package travel.ticketless.app.activities.main

import travel.nornerio.app.activities.main.MainActivity

import android.content.Intent
import androidx.lifecycle.coroutineScope
import callbacks.ValueConsumer
import concurrency.TaskLauncher
import Df.DispatcherHolder

class DeepLinkListener(val activity: MainActivity) : ValueConsumer {
    override fun accept(value: Any?) {
        // A null or non-Intent value makes this cast throw. Because the task runs in the lifecycle
        // scope, it is cancelled once the activity is destroyed.
        val intent = value as Intent
        // Handles the deep link on the main dispatcher within the activity's lifecycle scope
        TaskLauncher.launchTask(
            activity.lifecycle.coroutineScope, DispatcherHolder.dispatcher, null,
            `MainActivity$handleDeepLink$1`(activity, intent, null),
            2
        )
    }
}
