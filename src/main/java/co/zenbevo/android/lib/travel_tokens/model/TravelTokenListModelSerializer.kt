package co.zenbevo.android.lib.travel_tokens.model

/** TravelTokenListTranscoder under the name its first-commit importers use. */
typealias TravelTokenListModelSerializer = co.zenbevo.android.lib.travel_tokens.model.TravelTokenListTranscoder
