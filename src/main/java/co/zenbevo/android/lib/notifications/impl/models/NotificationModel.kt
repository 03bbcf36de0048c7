/*
 * Carries one notification's data: only the content text is required, every other field defaults
 * to null, and the channel embeds its group.
 */
package co.zenbevo.android.lib.notifications.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class NotificationModel(
    val title: String? = null,
    val content: String,
    val id: Int? = null,
    val destination: NotificationDestination? = null,
    val channel: NotificationChannelModel? = null,
    val largeIcon: NotificationLargeIcon? = null,
) : Parcelable
