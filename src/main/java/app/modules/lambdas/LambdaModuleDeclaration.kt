package app.modules.lambdas

/** OperatorListAction under the name its first-commit importers use. */
typealias LambdaModuleDeclaration = callbacks.OperatorListAction
