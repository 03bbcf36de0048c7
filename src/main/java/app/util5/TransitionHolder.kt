package app.util5

/**
 * A running content transition's ends, as AnimatedContent's scope exposes them (Compose's
 * Transition.Segment): the state it goes [from], the state it goes [to], and whether it goes
 * between two given states.
 */
interface TransitionHolder {
    val from: Any?
    val to: Any?

    fun matches(initialState: Any?, targetState: Any?): Boolean
}
