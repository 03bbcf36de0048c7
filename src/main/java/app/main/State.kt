package app.main

/**
 * The badge on the main screen's bottom navigation: [Warning] (tamper warning), [EmptyValue]
 * (unverified email) or [Number] (unread alert count). MainViewModel.optionalState holds it.
 */
abstract class State

/** The tamper warning badge, under the name StateMappers reads it by. */
val Warning2: State get() = Warning.INSTANCE

/** The unverified-email badge. */
object EmptyValue : State() {
    override fun toString(): String = "EmptyValue"
}
