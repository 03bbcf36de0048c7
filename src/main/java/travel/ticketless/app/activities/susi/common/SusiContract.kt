/*
 * Defines the parcelable form values carried by the sign-in and create-account flows. Each Form
 * writes its fields to a Parcel in declaration order and leaves reading to a shared FormCreator,
 * with the integer passed to it telling the two forms apart. Equality and hashing cover every
 * field, so two forms with identical contents behave as the same key.
 */
package travel.ticketless.app.activities.susi.common

import android.os.Parcel
import android.os.Parcelable
import app.di3.FormCreator

object SusiContract {

    object SignIn {

        class Form(
            val userName: String,
            val password: String,
        ) : Parcelable {

            override fun toString(): String {
                return buildString {
                    append("Form(")
                    append("userName=$userName, ")
                    append("password=$password")
                    append(")")
                }
            }

            /**
             * Returns 0 because the parcel holds only strings and no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Form) return false

                if (this.userName != other.userName) return false
                if (this.password != other.password) return false

                return true
            }

            /**
             * Uses the usual 31-multiplier hash over both fields in declaration order, consistent
             * with equals; Int arithmetic wraps on overflow.
             */
            override fun hashCode(): Int {
                var result = userName.hashCode()

                result = result * 31 + password.hashCode()

                return result
            }

            /**
             * Parcelable requires the creator to read values back in this exact order: userName,
             * then password.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userName)
                dest.writeString(password)
            }

            companion object {

                // Shared creator; 1 selects the sign-in form.
                @JvmField
                val CREATOR: Parcelable.Creator<Form> = FormCreator(1) as Parcelable.Creator<Form>
            }
        }
    }

    object CreateAccount {

        /**
         * Company is the only nullable field, and the three-argument constructor fills password
         * with an empty string.
         */
        class Form(
            val email: String,
            val firstName: String,
            val lastName: String,
            val password: String,
            val company: String?,
        ) : Parcelable {

            /** The form as the account step fills it; the password and company come at the next step. */
            constructor(email: String, firstName: String, lastName: String) : this(email, firstName, lastName, "", null)

            override fun toString(): String {
                return buildString {
                    append("Form(")
                    append("email=$email, ")
                    append("firstName=$firstName, ")
                    append("lastName=$lastName, ")
                    append("password=$password, ")
                    append("company=$company")
                    append(")")
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Compares all five fields; != on the nullable company treats two nulls as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Form) return false

                if (this.email != other.email) return false
                if (this.firstName != other.firstName) return false
                if (this.lastName != other.lastName) return false
                if (this.password != other.password) return false
                if (this.company != other.company) return false

                return true
            }

            /**
             * Folds each field into a running total multiplied by 31. Example: if every non-null
             * field hashes to 1 and company is null, the total goes 31, 992, 30783, 954304, and
             * adding 0 leaves 954304.
             */
            override fun hashCode(): Int {
                var result = email.hashCode() * 31

                result = (firstName.hashCode() + result) * 31
                result = (lastName.hashCode() + result) * 31
                result = (password.hashCode() + result) * 31

                result += (company?.hashCode() ?: 0)

                return result
            }

            /**
             * The write order email, firstName, lastName, password, company must match the
             * creator's reads; company may be written as null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(email)
                dest.writeString(firstName)
                dest.writeString(lastName)
                dest.writeString(password)
                dest.writeString(company)
            }

            companion object {

                // Shared creator; 0 selects the create-account form.
                @JvmField
                val CREATOR: Parcelable.Creator<Form> = FormCreator(0) as Parcelable.Creator<Form>
            }
        }
    }
}
