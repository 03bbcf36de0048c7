/*
 * Parcelable, kotlinx-serializable pair of callback URLs, one for a successful registration and
 * one for failure.
 */
package co.zenbevo.android.lib.travel_tokens.contactless

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class ContactlessTravelTokenRegistrationRequest(
    val successCallbackUrl: String,
    val failureCallbackUrl: String
) : Parcelable
