package moduledeclarations

/** LambdaDispatcher under the name its first-commit importers use. */
typealias ModuleDeclarationLambda = app.main.LambdaDispatcher
