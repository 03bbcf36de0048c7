package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its importers use. */
internal typealias NetworkingApiImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
