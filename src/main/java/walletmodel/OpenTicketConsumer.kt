package walletmodel

/** Posts the opened ticket, or a not-found failure, to the wallet's ticket events ([wallet.TicketDetailsPoster]). */
typealias OpenTicketConsumer = wallet.TicketDetailsPoster
