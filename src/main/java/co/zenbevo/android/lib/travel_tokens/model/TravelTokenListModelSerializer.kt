package co.zenbevo.android.lib.travel_tokens.model

/** TravelTokenListTranscoder under the name its importers use. */
typealias TravelTokenListModelSerializer = co.zenbevo.android.lib.travel_tokens.model.TravelTokenListTranscoder
