/*
 * One RxJava function class whose integer type picks how each apply call maps alert data: stored
 * Room alert rows become AlertModel objects, a list model loses its Unknown-type alerts, or a list
 * is discarded for an empty observable. The companion object holds the four shared instances that
 * fix these type values. Type 0 returns the empty observable inside the when, while type 3 and any
 * other unlisted value reach the same result through the code after it.
 */
package alerts2

import alerts3.AlertModelRoom
import co.zenbevo.android.lib.alerts.models.AlertDisplayModel
import co.zenbevo.android.lib.alerts.models.AlertIconModel
import co.zenbevo.android.lib.alerts.models.AlertListModel
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.alerts.models.AlertType
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.time.ZoneId
import reactive.EmptyObservable

class AlertModelMapper(val type: Int) : Function<Any, Any> {

    @kotlin.Throws(Exception::class)
    override fun apply(o: Any): Any {

        when (type) {

            EMPTY.type -> {
                // The cast checks only that the input is a List, and its contents are ignored.
                o as List<*>

                return EmptyObservable.create()
            }
            ROOM_TO_MODEL.type -> {
                @Suppress("UNCHECKED_CAST")
                val rooms = o as List<AlertModelRoom>
                // Each row maps to exactly one AlertModel with dismissed set to false. start and
                // end are rebuilt from epoch milliseconds plus a stored zone id, so an
                // unrecognised zone id string makes ZoneId.of throw, and end stays null when
                // endDate is null.
                return rooms.map { AlertModel(
                        id = it.alertId,
                        alertType = when(it.alertType) {
                            // Stored type code 0 becomes System and 1 becomes App, and every other
                            // code, such as -1, becomes Unknown.
                            0 -> AlertType.System
                            1 -> AlertType.App
                            else -> AlertType.Unknown
                        },
                        title = it.title,
                        priority = when(it.priority) {
                            // Priority 0 becomes High and 2 becomes Low, null stays null, and any
                            // other number, such as 1, becomes Medium.
                            null -> null
                            0 -> AlertPriority.High
                            2 -> AlertPriority.Low
                            else -> AlertPriority.Medium
                        },
                        message  = it.message,
                        start = Instant.ofEpochMilli(it.startDate).atZone(ZoneId.of(it.startDateZone)),
                        end = it.endDate?.let { end -> Instant.ofEpochMilli(end.toLong()).atZone(ZoneId.of(it.endDateZone)) },
                        consequence = it.consequence,
                        reason = it.reason,
                        affects = it.affects,
                        externalUrl = it.url,
                        display = it.display?.let { AlertDisplayModel(
                            icon = it.icon?.let {
                                // An icon model is built only when the display has an icon, and
                                // display itself is null when the row has none.
                                AlertIconModel(
                                    iconKey = it.iconKey,
                                    backgroundColorHexCode = it.backgroundColorHexCode
                                )
                            },
                            colorHexCode = it.colorHexCode,
                            textColorHexCode = it.textColorHexCode)
                        },
                        dismissed = false
                )}
            }
            // Builds a new list model that keeps the same _links and every alert except those of
            // type Unknown.
            WITHOUT_UNKNOWN.type -> {
                val alerts = o as AlertListModel
                return  AlertListModel(
                        alerts = alerts.alerts.filter { it.alertType != AlertType.Unknown },
                        _links = alerts._links
                )
            }
        }

        // Reached for type 3 (EMPTY_DEFAULT) or any unlisted type, and the cast throws
        // ClassCastException unless the input is a List.
        o as List<*>
        return EmptyObservable.create()
    }

    companion object {
        @JvmField
        val EMPTY = AlertModelMapper(0)
        @JvmField
        val ROOM_TO_MODEL = AlertModelMapper(1)
        @JvmField
        val WITHOUT_UNKNOWN = AlertModelMapper(2)
        @JvmField
        val EMPTY_DEFAULT = AlertModelMapper(3)
    }

}
