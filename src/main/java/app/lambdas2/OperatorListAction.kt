package app.lambdas2

/**
 * The secondary type LambdaDispatcher kind 0 adds to a definition (guess: the name the journey
 * planning module binds as well, actions.OperatorListAction; no definition here applies kind 0).
 */
typealias OperatorListAction = actions.OperatorListAction
