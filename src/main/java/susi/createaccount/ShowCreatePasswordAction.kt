/*
 * Navigation directions to the create-password destination, carrying the create-account Form in
 * the argument Bundle under the key createAccountForm; equality and hash follow the form alone.
 */
package susi.createaccount

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import travel.nornerio.app.R
import travel.ticketless.app.activities.susi.common.SusiContract.CreateAccount.Form
import java.io.Serializable

class ShowCreatePasswordAction(
    val createAccountForm: Form,
) : NavDirections {
    override val actionId: Int get() {
        return R.id.showCreatePassword
    }

    override val arguments: Bundle get() {
        // A fresh Bundle is built on each access, so a caller's changes to one don't reach later
        // reads.
        val result = Bundle()
        // Parcelable is checked first, so a Form implementing both interfaces goes in as a
        // Parcelable; a Form implementing neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.putParcelable("createAccountForm", this.createAccountForm as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.putSerializable("createAccountForm", this.createAccountForm as Serializable)
        } else {
            throw UnsupportedOperationException("${Form::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        return createAccountForm.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowCreatePasswordAction) return false
        if (createAccountForm != other.createAccountForm) return false
        return true
    }

    override fun toString(): String {
        return "ShowCreatePassword(createAccountForm=$createAccountForm)"
    }
}
