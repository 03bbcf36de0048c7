package app.intents

import android.content.Intent

/**
 * Intent configurers handed to ActivityNavigator.startActivity. Kind 2 opens MainActivity as the
 * root of a new task, so Back does not return to the screen that opened it.
 */
class IntentConfigurator(private val kind: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        when (kind) {
            2 -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
