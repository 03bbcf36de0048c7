/*
 * Wraps a Number as a Value; equality compares the wrapped number.
 */
package app.value

data class NumberValue(
    val value: Number
): Value()
