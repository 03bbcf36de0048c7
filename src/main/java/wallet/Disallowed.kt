/*
 * Holds the conflicting ticket as a WalletBase value, not a TicketProvider.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class Disallowed(val conflictingTicket: TicketModel) : WalletBase()
