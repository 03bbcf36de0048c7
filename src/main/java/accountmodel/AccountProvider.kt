package accountmodel

/** The account manager under the name the account module binds it by. */
typealias AccountProvider = UserStateProvider
