package co.zenbevo.android.lib.purchase_api.impl

/** The purchase manager under the name its first-commit importers use. */
typealias PurchaseService = ZenbeVoPurchaseManager
