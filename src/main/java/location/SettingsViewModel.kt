package location

import android.content.Intent
import java.util.concurrent.CompletableFuture

/**
 * An intent handed to a service for processing, with the result completed once it is handled or
 * when the service took too long (`app.work.tasks.SwitchRunnable` kind 10 logs and completes it).
 */
class SettingsViewModel(val intent: Intent) {
    val resultSource: CompletableFuture<Void?> = CompletableFuture()
}
