/*
 * Gives app.disruptions.SwitchLambda2 the name PairFunction for this package's importers.
 */
package functions

typealias PairFunction = app.disruptions.SwitchLambda2
