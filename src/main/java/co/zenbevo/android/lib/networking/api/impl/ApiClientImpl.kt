package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its importers use. */
internal typealias ApiClientImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
