/*
 * Wraps a single notification model so it can be serialized with kotlinx.serialization and also
 * passed through Android Parcels.
 */
package co.zenbevo.android.lib.notifications.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class NotificationPayload(
    val notification: NotificationModel
) : Parcelable
