package co.zenbevo.android.lib.ticketer.models

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * A single [TicketerSession] together with the period in which it is valid.
 */
@Parcelize
public data class TicketerSessionModel(
    val session: TicketerSession,
    // session start
    val validFrom: ZonedDateTime,
    // session end
    val validTo: ZonedDateTime
) : Parcelable
