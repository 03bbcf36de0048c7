package value.types

/** Koin's scope qualifier of a type (TypeQualifier), as the agency info declarations name it. */
typealias ScopeKey = org.koin.core.qualifier.TypeQualifier
