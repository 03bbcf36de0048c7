package co.zenbevo.android.lib.purchase_api.model

import kotlinx.serialization.Serializable

/** The state a checkout request answers with (CheckoutResponseModel.status). */
@Serializable
enum class CheckoutStatus {
    COMPLETE
}
