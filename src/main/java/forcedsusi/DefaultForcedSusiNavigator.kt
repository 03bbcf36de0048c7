package forcedsusi

/** ForcedSusiNavigator under the name its importers use. */
typealias DefaultForcedSusiNavigator = app.lambdas3.ForcedSusiNavigator
