package basket

/** The purchase manager (baskets, coupons, checkout) under the name the gifting checkout takes it. */
typealias BasketRepository = co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
