package app.rx

/**
 * A value that may be absent: Some or None.
 */
internal sealed class Option<out T>

internal class None<out T> : Option<T>()
