/*
 * Holds a parcelable, serializable list of alerts plus its links; alerts returns the same list as
 * items.
 */
package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serialized keys follow the property names, so _links uses that exact key.
 */
@Parcelize
@Serializable
data class AlertListModel internal constructor(
  val items: List<AlertModel>,

  val _links: List<LinkModel>
) : Parcelable
{
    /** The alerts of the list ([items]). */
    val alerts: List<AlertModel>
        get() = items
}
