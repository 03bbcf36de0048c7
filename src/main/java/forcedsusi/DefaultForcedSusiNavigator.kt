package forcedsusi

/** ForcedSusiNavigator under the name its first-commit importers use. */
typealias DefaultForcedSusiNavigator = app.lambdas3.ForcedSusiNavigator
