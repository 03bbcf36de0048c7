/*
 * Holds an optional handler for each IME action, each run with a KeyboardActionsProvider as its
 * receiver.
 */
package app.ui.keyboard

class KeyboardActions(
    val onDone: (KeyboardActionsProvider.() -> Unit)? = null,
    val onNext: (KeyboardActionsProvider.() -> Unit)? = null,
    val onGo: (KeyboardActionsProvider.() -> Unit)? = null,
    val onPrevious: (KeyboardActionsProvider.() -> Unit)? = null,
    val onSearch: (KeyboardActionsProvider.() -> Unit)? = null,
    val onSend: (KeyboardActionsProvider.() -> Unit)? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardActions) return false

        // Handlers are compared with ==, so each pair must be equal as objects or both null for
        // two instances to match.
        return onDone == other.onDone &&
                onGo == other.onGo &&
                onNext == other.onNext &&
                onPrevious == other.onPrevious &&
                onSearch == other.onSearch &&
                onSend == other.onSend
    }

    override fun hashCode(): Int {
        // hashCode on a null handler gives 0, so unset slots still add to the hash.
        var result = onDone.hashCode()
        result = 31 * result + onNext.hashCode()
        result = 31 * result + onGo.hashCode()
        result = 31 * result + onPrevious.hashCode()
        result = 31 * result + onSearch.hashCode()
        result = 31 * result + onSend.hashCode()
        return result
    }
}
