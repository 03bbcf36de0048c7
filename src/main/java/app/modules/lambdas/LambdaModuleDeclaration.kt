package app.modules.lambdas

/** OperatorListAction under the name its importers use. */
typealias LambdaModuleDeclaration = callbacks.OperatorListAction
