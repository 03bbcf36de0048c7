package co.zenbevo.android.lib.tickets_api.impl

/** ZenbeVoTicketManager under the name its first-commit importers use. */
internal typealias TicketManagerImpl = co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
