/*
 * Carries a Stripe session's id and client secret plus an optional authorize URL and country code,
 * and can be encoded through kotlinx.serialization or written to a Parcel. Two sessions are equal
 * only when all four fields match, with nulls compared as values.
 */
package co.zenbevo.android.lib.payment.stripe.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.IndexedCreator

/**
 * Represents a Stripe session.
 */
@Serializable
class StripeSession(
    val sessionId: String,
    val clientSecret: String,
    val authorizeUrl: String? = null,
    val countryCode: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(clientSecret)
        // The optional fields are written even when null, so every parcel holds four strings in
        // this order.
        dest.writeString(authorizeUrl)
        dest.writeString(countryCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StripeSession) return false

        if (sessionId != other.sessionId) {
            return false
        }
        if (clientSecret != other.clientSecret) {
            return false
        }
        if (authorizeUrl != other.authorizeUrl) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = result * 31 + clientSecret.hashCode()
        // A null field adds 0, so with both optionals null the result is (h(sessionId)·31 +
        // h(clientSecret))·31·31.
        result = result * 31 + (authorizeUrl?.hashCode() ?: 0)
        result = result * 31 + (countryCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StripeSession(sessionId=$sessionId, clientSecret=$clientSecret, authorizeUrl=$authorizeUrl, countryCode=$countryCode)"
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StripeSession> = IndexedCreator(18) as Parcelable.Creator<StripeSession>
    }
}
