package value.types

/** Koin `Qualifier` under its renamed name: StringValue and ClassValue are the string and type qualifiers. */
typealias ValueType = org.koin.core.qualifier.Qualifier
