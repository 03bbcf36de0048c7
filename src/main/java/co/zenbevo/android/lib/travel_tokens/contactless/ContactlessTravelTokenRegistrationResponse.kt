/*
 * Carries one registration URL as a data class that can be both parcelled and serialized with
 * kotlinx.
 */
package co.zenbevo.android.lib.travel_tokens.contactless

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class ContactlessTravelTokenRegistrationResponse(
    val registrationUrl: String
) : Parcelable
