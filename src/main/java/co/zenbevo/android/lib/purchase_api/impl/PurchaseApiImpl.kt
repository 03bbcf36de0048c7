package co.zenbevo.android.lib.purchase_api.impl

/** The purchase manager under the name the gifting checkout casts to. */
typealias PurchaseApiImpl = ZenbeVoPurchaseManager
