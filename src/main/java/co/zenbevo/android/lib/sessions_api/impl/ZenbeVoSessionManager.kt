package co.zenbevo.android.lib.sessions_api.impl

/** ZenbeVoSessionsManager under the name its importers use. */
typealias ZenbeVoSessionManager = co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
