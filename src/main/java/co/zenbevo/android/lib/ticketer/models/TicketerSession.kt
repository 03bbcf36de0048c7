package co.zenbevo.android.lib.ticketer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A ticketer session, identified by its key and version.
 */
@Serializable
@Parcelize
public data class TicketerSession(
    val key: String,
    val version: Int
) : Parcelable
