package navigation

import android.content.Intent

/**
 * Sets up the intent of the forced sign-in screen opened from the main screen: the task is
 * cleared, and the user counts as not authorised, so the screen asks for a sign-in. An expired
 * session counts as verified (the user signed in before); a sign-in the app requires does not.
 */
class ForcedSusiIntentSetup(
    private val expired: Boolean,
    private val signInRequired: Boolean,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("key_user_authorised", false)
        intent.putExtra("key_user_verified", expired || !signInRequired)
    }
}
