package app.di

/** Koin's definition parameters under the name its importers use. */
typealias InstanceContext = org.koin.core.parameter.ParametersHolder
