package co.zenbevo.android.lib.purchase_api.impl

/** ZenbeVoPurchaseManager under the name its first-commit importers use. */
typealias PurchaseManager = co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
