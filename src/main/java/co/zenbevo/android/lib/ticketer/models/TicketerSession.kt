package co.zenbevo.android.lib.ticketer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A ticketer session: the secret the barcodes are signed with, and the session counter.
 */
@Serializable
@Parcelize
public data class TicketerSession(
    val secret: String,
    val counter: Int
) : Parcelable
