package co.zenbevo.android.lib.alerts.models

import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.ZonedDateTime

/**
 * An alert under the field names the stored-alert mappers use: [id] is the alert's id, [start] and
 * [end] its period. [dismissed] is the user's hiding of it, which the model does not carry (the
 * alert store keeps it beside the alert), so it is not part of the result.
 */
fun AlertModel(
    id: String,
    alertType: AlertType,
    title: String,
    priority: AlertPriority?,
    message: String,
    start: ZonedDateTime,
    end: ZonedDateTime?,
    consequence: String?,
    reason: String?,
    affects: String?,
    externalUrl: String?,
    display: AlertDisplayModel?,
    @Suppress("UNUSED_PARAMETER") dismissed: Boolean,
): AlertModel = AlertModel(
    alertId = id,
    type = alertType,
    title = title,
    priority = priority,
    message = message,
    startDate = start,
    endDate = end,
    display = display,
    affects = affects,
    consequence = consequence,
    reason = reason,
    externalUrl = externalUrl,
)

/** An alert list whose items are [alerts] (named as the alert mappers build it). */
fun AlertListModel(alerts: Collection<AlertModel>, _links: List<LinkModel>): AlertListModel = AlertListModel(items = alerts.toList(), _links = _links)
