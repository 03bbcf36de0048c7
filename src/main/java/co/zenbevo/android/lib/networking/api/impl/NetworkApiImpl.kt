package co.zenbevo.android.lib.networking.api.impl

/** ZenbeVoNetworkApiFactory under the name its first-commit importers use. */
internal typealias NetworkApiImpl = co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
