package app.modules.shared

/** LambdaDispatcher under the name its first-commit importers use. */
typealias SharedModuleDeclaration = app.lambdas.LambdaDispatcher
