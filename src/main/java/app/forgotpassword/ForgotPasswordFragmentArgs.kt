/*
 * Holds the forgot-password screen's single navigation argument and rebuilds it from a Bundle. The
 * key must be present, but its value may be null: a null email passes, while a missing key throws
 * IllegalArgumentException.
 */
package app.forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
    val emailAddress: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            val emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                // getString returns null when the key maps to null, which the nullable field
                // accepts.
                emailAddress = bundle.getString("emailAddress")
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordFragmentArgs(emailAddress)
        }
    }
}
