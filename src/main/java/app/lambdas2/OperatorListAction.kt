package app.lambdas2

/**
 * The secondary type LambdaDispatcher kind 0 adds to a definition: the settings screen's
 * coordinator, which its scoped navigator (ViewSetupLambda 28) answers and SettingsActivity injects.
 */
typealias OperatorListAction = SettingsCoordinator
