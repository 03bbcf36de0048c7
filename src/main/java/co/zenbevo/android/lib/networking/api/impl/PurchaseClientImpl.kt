package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its first-commit importers use. */
typealias PurchaseClientImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
