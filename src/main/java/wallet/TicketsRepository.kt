package wallet

/** The wallet screen's way to the ticket and purchase screens (MainNavigator), as its Koin definition names it. */
typealias TicketsRepository = app.navigation.MainNavigator
