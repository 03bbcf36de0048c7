package moduledeclarations

/** LambdaDispatcher under the name its importers use. */
typealias ModuleDeclarationLambda = app.main.LambdaDispatcher
