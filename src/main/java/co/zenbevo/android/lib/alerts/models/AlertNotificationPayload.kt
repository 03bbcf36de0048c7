/*
 * Wraps an optional alert; input lacking the alert key decodes to null.
 */
package co.zenbevo.android.lib.alerts.models

import kotlinx.serialization.Serializable

@Serializable
data class AlertNotificationPayload(
    val alert: AlertModel? = null
)
