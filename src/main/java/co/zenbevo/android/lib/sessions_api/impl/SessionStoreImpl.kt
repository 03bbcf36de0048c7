package co.zenbevo.android.lib.sessions_api.impl

/** ZenbeVoSessionsManager under the name its importers use. */
typealias SessionStoreImpl = co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
