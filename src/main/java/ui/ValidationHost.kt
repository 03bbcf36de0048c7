package ui

import androidx.fragment.app.Fragment

/**
 * The screen around a ticket's validation view: it is handed each decoded-barcode state the
 * validation view shows (so it can show the loading or error state), told when a decoded barcode
 * may be passed on to a paired watch, and told whether validating is possible at the moment.
 */
interface ValidationHost {
    fun displayLoadingError(state: Any?)

    fun emitDecodedBarcodeForWatch()

    fun setValidationEnabled(enabled: Boolean)
}

/** The nearest parent fragment that is a [ValidationHost], else the activity if it is one; null when none is. */
fun Fragment.validationHost(): ValidationHost? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is ValidationHost) return parent
        parent = parent.parentFragment
    }
    return activity as? ValidationHost
}
