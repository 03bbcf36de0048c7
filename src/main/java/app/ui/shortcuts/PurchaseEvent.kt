package app.ui.shortcuts

/**
 * A change to the app's launcher shortcuts: add one ([AddShortcut]), remove one by id
 * ([RemoveShortcut]) or remove them all ([CallEvent]). PurchaseEventHandler applies them.
 */
sealed class PurchaseEvent

/** The shortcut events' base under the name the events extend. */
typealias StripeStepFactory = PurchaseEvent

/** Removes every launcher shortcut of the app. */
object CallEvent : PurchaseEvent() {
    override fun toString(): String = "RemoveAll"
}
