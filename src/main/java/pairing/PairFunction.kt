package pairing

/** SwitchLambda2 under the name its importer uses (kind 15 pairs two app states). */
typealias PairFunction = app.disruptions.SwitchLambda2
