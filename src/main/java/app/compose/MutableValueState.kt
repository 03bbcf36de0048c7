package app.compose

typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
