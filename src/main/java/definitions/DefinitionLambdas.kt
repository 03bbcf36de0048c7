package definitions

/** SwitchLambda2 under the name its first-commit importers use. */
typealias DefinitionLambdas = app.disruptions.SwitchLambda2
