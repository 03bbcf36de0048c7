package component

/** Koin's KoinComponent under the name its first-commit importers use. */
typealias KoinHolder = org.koin.core.component.KoinComponent
