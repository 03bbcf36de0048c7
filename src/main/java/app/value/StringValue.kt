/*
 * Wraps a String as a Value, compared by its text.
 */
package app.value

data class StringValue(
    val value: String
): Value()
