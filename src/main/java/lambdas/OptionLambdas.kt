package lambdas

/** LambdaDispatch under the name its importers use. */
typealias OptionLambdas = app.bindings.factory.LambdaDispatch
