package app.account2

/** The account tab's coordinator (the main navigator as the AccountFragment receives it), under the name the MainActivity scope registers. */
typealias AccountNavigation = AccountCoordinator
