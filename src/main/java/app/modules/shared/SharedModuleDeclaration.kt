package app.modules.shared

/** LambdaDispatcher under the name its importers use. */
typealias SharedModuleDeclaration = app.lambdas.LambdaDispatcher
