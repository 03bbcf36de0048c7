package app.util2

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.callbacks.BackPressedCallback

/**
 * Adds a back callback and returns it.
 */
fun OnBackPressedDispatcher.addBackCallback(
    lifecycleOwner: LifecycleOwner? = null, enabled: Boolean = true, onBackPressed: BackPressedCallback.() -> Unit
): BackPressedCallback {
    val callback = BackPressedCallback(enabled, onBackPressed)
    // With an owner, the callback follows that lifecycle and is removed when the owner is
    // destroyed. Without one, it stays until removed.
    if (lifecycleOwner != null) {
        addCallback(lifecycleOwner, callback)
    } else {
        addCallback(callback)
    }
    return callback
}
/**
 * Validates [radix] is within the supported range.
 */
fun checkRadix(radix: Int) {
    // The limits 2 and 36 cover the digits 0-9 plus the letters a-z.
    require(radix in 2..36) {
        "radix $radix was not in valid range ${2..36}"
    }
}
/**
 * Returns true when this char equals [other], optionally ignoring case.
 */
fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    val upper1 = this.uppercaseChar()
    val upper2 = other.uppercaseChar()
    // Case mappings are not always symmetric, so matching uppercase forms alone can miss pairs
    // whose lowercase forms agree.
    return upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
}
/**
 * Returns true if the char is whitespace or a space.
 */
fun Char.isWhitespaceOrSpace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
