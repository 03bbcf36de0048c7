package co.zenbevo.android.lib.purchase_api.impl

/** ZenbeVoPurchaseManager under the name its importers use. */
typealias PurchaseManager = co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
