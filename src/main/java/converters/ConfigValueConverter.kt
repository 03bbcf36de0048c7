package converters

/** LambdaDispatcher under the name its importers use. */
typealias ConfigValueConverter = app.lambdas.LambdaDispatcher
