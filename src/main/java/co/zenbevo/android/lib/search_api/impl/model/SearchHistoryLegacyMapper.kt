package co.zenbevo.android.lib.search_api.impl.model

/** SearchHistoryItemsConverter under the name its importers use. */
typealias SearchHistoryLegacyMapper = co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemsConverter
