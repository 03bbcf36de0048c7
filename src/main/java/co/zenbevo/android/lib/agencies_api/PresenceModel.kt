/*
 * Holds one presence entry with a required kind and value; nature defaults to Unsupported, and
 * modifier and tags may be left null.
 */
package co.zenbevo.android.lib.agencies_api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PresenceModel(
    val kind: PresenceKind,
    val nature: PresenceNature = PresenceNature.Unsupported,
    val value: String,
    val modifier: String? = null,
    val tags: String? = null
) : Parcelable
