package definitions

/** SwitchLambda2 under the name its importers use. */
typealias DefinitionLambdas = app.disruptions.SwitchLambda2
