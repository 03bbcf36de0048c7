package lambdas

/** LambdaDispatch under the name its first-commit importers use. */
typealias OptionLambdas = app.bindings.factory.LambdaDispatch
