package co.zenbevo.android.lib.sessions_api.impl

/** The sessions manager, whose lock and latest states the initialise step (WorkCallable kind 12) reads, under the name that step uses. */
typealias SessionsStore = co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
