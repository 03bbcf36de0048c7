/*
 * Rebuilds sign-up and sign-in forms from a parcel, where kind picks the form: 0 gives the
 * create-account form and any other value gives the sign-in form. Each field is read back as a
 * non-null string, in the order it was written.
 */
package app.di3

import android.os.Parcel
import android.os.Parcelable
import travel.ticketless.app.activities.susi.common.SusiContract.CreateAccount.Form as CreateAccountForm
import travel.ticketless.app.activities.susi.common.SusiContract.SignIn.Form as SignInForm

class FormCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        when (this.kind) {
            0 -> {
                // Reads five strings in a fixed order; a null string throws here.
                return CreateAccountForm(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }
            else -> {
                return SignInForm(parcel.readString()!!, parcel.readString()!!)
            }
        }
    }

    override fun newArray(size: Int): Array<Any> {
        when (this.kind) {
            0 -> {
                // The array's runtime element type is the form class, cast to Array<Any> to fit
                // the creator's type.
                val form = arrayOfNulls<CreateAccountForm>(size)
                return (form as Array<Any>)
            }
            else -> {
                val form = arrayOfNulls<SignInForm>(size)
                return (form as Array<Any>)
            }
        }
    }
}
