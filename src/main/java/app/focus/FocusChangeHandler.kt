package app.focus

/**
 * A favourite row's text field focus listener (kind 6). It captures nothing, so it has no view or
 * state to act on: a focus change is taken and nothing follows from it.
 */
class FocusChangeHandler(val kind: Int) : (Boolean) -> Any? {
    override fun invoke(hasFocus: Boolean): Any? = Unit
}
