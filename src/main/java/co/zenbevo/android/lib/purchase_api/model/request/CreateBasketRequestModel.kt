/*
 * Wraps the item list for a basket-creation request, serializable and parcelable like each item it
 * holds.
 */
package co.zenbevo.android.lib.purchase_api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CreateBasketRequestModel(
    val items: List<CreateBasketRequestItemModel>,
) : Parcelable
