/*
 * Present case of Option, holding a value that may itself be null.
 */
package app.rx

internal data class Some<out T>(val data: T) : Option<T>()
