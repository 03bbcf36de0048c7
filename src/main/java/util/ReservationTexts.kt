package util

import android.content.Context
import app.config4.RemoteConfigSettings
import app.util3.DateTimeUtils
import app.util3.formatDate as formatDateIn
import app.util3.formatTime as formatTimeIn
import app.util3.getStopDisplayName as stopDisplayName
import app.util3.isWithinGracePeriod as withinGracePeriod
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime

// The reservation row's texts (app.util3's extensions), in the argument-first form its view calls.

/** The trip's date in [zone], in the remote-config locale. */
fun formatDate(dateTime: ZonedDateTime, zone: ZoneId, config: RemoteConfigSettings, context: Context): String =
    dateTime.formatDateIn(zone, config, context)

/** The time of day in [zone], in the remote-config locale. */
fun formatTime(dateTime: ZonedDateTime, zone: ZoneId, config: RemoteConfigSettings, context: Context): String =
    dateTime.formatTimeIn(zone, config, context)

/** The trip's duration from [start] to [end]. */
fun formatTimeSpan(context: Context, start: ZonedDateTime, end: ZonedDateTime): String =
    DateTimeUtils.formatTimeSpan(context, start, end)

/** The stop's name with its indicator, when it has one. */
fun getStopDisplayName(stop: ReservableStopModel, context: Context): String? = stop.stopDisplayName(context)

/** Whether the reservation is still within the cancellation grace period after its start. */
fun isWithinGracePeriod(reservation: ReservationModel, config: RemoteConfigSettings, clock: Clock): Boolean =
    reservation.withinGracePeriod(config, clock)
