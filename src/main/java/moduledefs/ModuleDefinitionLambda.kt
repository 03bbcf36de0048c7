package moduledefs

/** LambdaDispatcher under the name its importers use. */
typealias ModuleDefinitionLambda = app.lambdas2.LambdaDispatcher
