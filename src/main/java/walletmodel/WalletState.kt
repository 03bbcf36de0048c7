package walletmodel

import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

/** Whether the wallet offers adding a smartcard, and the ticketing type the user chose. */
data class WalletState(
    val addCardEnabled: Boolean,
    val ticketingType: TicketingType
)
