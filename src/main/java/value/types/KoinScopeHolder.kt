package value.types

/** Koin's Qualifier under the name its first-commit importers use. */
typealias KoinScopeHolder = org.koin.core.qualifier.Qualifier
