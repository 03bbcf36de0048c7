package co.zenbevo.android.lib.tickets_api.impl

/** ZenbeVoTicketManager under the name TaskDispatcher's ticket-refresh kind imports. */
internal typealias TicketManager = ZenbeVoTicketManager
