package app.callbacks

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenIconModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcard

// The travel-token model's fields under the names SwitchCallback kind 0 reads them by; the same
// fields PelmeTorViewModel.toTravelToken reads.
internal val TravelTokenListModel.tokens: List<TravelTokenModel> get() = items
internal val TravelTokenModel.id: String get() = travelTokenId
internal val TravelTokenModel.name: String? get() = nickname
internal val TravelTokenIconModel.url: String? get() = iconKey
internal val TravelTokenSmartcard.id: String get() = smartcardId
internal val TravelTokenSmartcard.number: String get() = smartcardNumber
internal val TravelTokenSmartcard.label: String? get() = cardTypeName
