package app.resource

/** [Success] under the two-parameter name (value, error) that its readers give it; the error type is not kept. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias LoadedValue<T, E> = Success<T>
