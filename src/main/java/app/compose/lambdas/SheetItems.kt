/*
 * Maps differently named model fields onto one shared set of names, so the same sheet code can
 * read start, end, type, description and link from either item.
 */
package app.compose.lambdas

import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import java.time.ZonedDateTime
import travel.nornerio.app.activities.alerts.AlertsContract.Model.Alert
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption

// A disruption's and an alert's fields under the names their sheets (ContentRenderer) read.

val Disruption.start: ZonedDateTime? get() = startTime
val Disruption.end: ZonedDateTime? get() = endTime
val Disruption.type: DisruptionSeverity? get() = severity
val Disruption.description: String? get() = body
/**
 * ActionLambda reads this, and a null link makes the sheet's link button do nothing.
 */
val Disruption.link: String? get() = url

/**
 * Unlike a disruption's, an alert's start, type and description are non-null; only its end and
 * link may be null.
 */
val Alert.start: ZonedDateTime get() = startTime
val Alert.end: ZonedDateTime? get() = endTime
val Alert.type: AlertPriority get() = priority
val Alert.description: String get() = body
val Alert.link: String? get() = url
