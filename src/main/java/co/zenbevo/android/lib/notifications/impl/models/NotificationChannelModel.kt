/*
 * Holds one notification channel's data and an optional group, in a form both
 * kotlinx.serialization and Android parcels can carry.
 */
package co.zenbevo.android.lib.notifications.impl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class NotificationChannelModel(
    val id: String,
    val name: String,
    val description: String? = null,
    val importance: NotificationImportance? = null,
    val group: NotificationGroupModel? = null,
) : Parcelable
