package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its importers use. */
internal typealias PurchaseClientImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
