package app.components

/** Makes a component of one type. */
fun interface ComponentFactory {
    fun create(): Any
}
