package app.lambdas3

/** The forced flow's scoped navigator under the name the forced sign-in module registers it by. */
typealias ForcedSusiScopedFactory = ForcedSusiNavigator
