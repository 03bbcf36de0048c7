package co.zenbevo.android.lib.purchase_api.impl

/** The purchase manager under the name its importers use. */
typealias PurchaseService = ZenbeVoPurchaseManager
