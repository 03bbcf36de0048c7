package disruptions

/** app.disruptions.SwitchLambda2 under the name its importers use (kind 2: the ads holder definition). */
typealias DisruptionsLambdas = app.disruptions.SwitchLambda2
