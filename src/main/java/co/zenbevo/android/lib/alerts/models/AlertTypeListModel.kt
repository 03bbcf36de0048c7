/*
 * Pairs a list of alert types with links; both keys are required when decoding, since neither has
 * a default.
 */
package co.zenbevo.android.lib.alerts.models

import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AlertTypeListModel(
        val items: List<AlertTypeModel>,
        val _links: List<LinkModel>
) : Parcelable
