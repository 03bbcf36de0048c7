package valuelisteners

/** Told each new value. */
fun interface ValueListener {
    fun onValueChanged(value: Any?)
}
