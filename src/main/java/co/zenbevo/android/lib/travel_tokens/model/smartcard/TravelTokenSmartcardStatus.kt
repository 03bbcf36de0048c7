package co.zenbevo.android.lib.travel_tokens.model.smartcard

import kotlinx.serialization.Serializable

/** State of a smartcard; parcelled by its name. */
@Serializable
enum class TravelTokenSmartcardStatus {
    Active,
    Unknown,
}
