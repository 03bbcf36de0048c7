/*
 * Describes a notification channel group; channel models embed it, so it is serializable and
 * parcelable like them.
 */
package co.zenbevo.android.lib.notifications.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class NotificationGroupModel(
    val id: String,
    val name: String,
    val description: String? = null,
) : Parcelable
