package app.functions

/** Maps one value to another. */
fun interface ValueMapper<I, O> {
    fun apply(input: I): O
}
