package app.forgotpassword

import Q2.f_2
import android.os.Bundle

data class ForgotPasswordFragmentArgs(
    val emailAddress: String?
) : f_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            val emailAddress: String?
            if (bundle.containsKey("emailAddress")) {
                emailAddress = bundle.getString("emailAddress")
            } else {
                throw IllegalArgumentException("Required argument \"emailAddress\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordFragmentArgs(emailAddress)
        }
    }
}
