package converters

/** LambdaDispatcher under the name its first-commit importers use. */
typealias ConfigValueConverter = app.lambdas.LambdaDispatcher
