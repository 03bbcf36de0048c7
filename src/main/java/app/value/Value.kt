package app.value

/**
 * A passenger-event metadata value (MetadataValueSerializer): a string, number, boolean or null.
 */
abstract class Value

/**
 * The JSON null metadata value.
 */
object NullValue : Value()
