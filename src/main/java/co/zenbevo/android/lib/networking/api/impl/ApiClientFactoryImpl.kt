package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its importers use. */
internal typealias ApiClientFactoryImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
