package co.zenbevo.android.lib.tickets_api.impl

/** ZenbeVoTicketManager under the name its importers use. */
internal typealias TicketManagerImpl = co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
