package moduledefs

/** LambdaDispatcher under the name its first-commit importers use. */
typealias ModuleDefinitionLambda = app.lambdas2.LambdaDispatcher
