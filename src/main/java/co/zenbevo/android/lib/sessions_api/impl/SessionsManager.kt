package co.zenbevo.android.lib.sessions_api.impl

/** ZenbeVoSessionsManager under the name its first-commit importers use. */
typealias SessionsManager = co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
