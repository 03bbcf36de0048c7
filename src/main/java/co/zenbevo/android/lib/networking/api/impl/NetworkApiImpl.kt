package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its importers use. */
internal typealias NetworkApiImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
