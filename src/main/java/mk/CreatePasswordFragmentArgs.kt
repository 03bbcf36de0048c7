/*
 * Reads the create-password screen's required navigation argument, a create-account form, out of a
 * Bundle and wraps it in a NavArgs data class, throwing when the key is absent, the form type
 * cannot be stored in a Bundle, or the stored value is null.
 */
package mk

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import travel.ticketless.app.activities.susi.common.SusiContract

internal data class CreatePasswordFragmentArgs(
    val createAccountForm: SusiContract.CreateAccount.Form
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
            // Setting the class loader lets bundle.get unmarshal the form class.
            bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
            // The argument has no default, so a missing key is an error.
            if (!bundle.containsKey("createAccountForm")) {
                throw IllegalArgumentException("Required argument \"createAccountForm\" is missing and does not have an android:defaultValue")
            }
            // The form class must be Parcelable or Serializable before reading.
            if (!Parcelable::class.java.isAssignableFrom(SusiContract.CreateAccount.Form::class.java) &&
                !Serializable::class.java.isAssignableFrom(SusiContract.CreateAccount.Form::class.java)
            ) {
                throw UnsupportedOperationException(
                    SusiContract.CreateAccount.Form::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null is rejected as well.
            val createAccountForm = bundle.get("createAccountForm") as SusiContract.CreateAccount.Form?
                ?: throw IllegalArgumentException("Argument \"createAccountForm\" is marked as non-null but was passed a null value.")
            return CreatePasswordFragmentArgs(createAccountForm)
        }
    }
}
