package routing

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

/** Starts an activity by its class, the intent set up by the caller's block (flags, extras). */
object ActivityLauncher {
    fun Activity.launch(activityClass: KClass<out Activity>, configure: Intent.() -> Unit = {}) {
        startActivity(Intent(this, activityClass.java).apply(configure))
    }
}
