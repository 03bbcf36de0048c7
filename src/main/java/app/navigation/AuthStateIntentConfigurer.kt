/*
 * Configures an intent to clear the activities above its target and start that target in a new
 * task, passing the sign-in state as two booleans.
 */
package app.navigation

import android.content.Intent

internal class AuthStateIntentConfigurer(
    private val userAuthorised: Boolean,
    private val unverified: Boolean
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("key_user_authorised", userAuthorised)
        // Stored as the inverse of unverified: unverified=true writes false.
        intent.putExtra("key_user_verified", unverified.not())
    }

}
