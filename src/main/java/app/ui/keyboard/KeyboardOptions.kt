/*
 * Holds text-field keyboard settings as plain Int codes and compares and prints them through the
 * helper utilities for each kind of code. The defaults are 0 for capitalization, 1 for keyboard
 * type and 1 for IME action, with autoCorrect on.
 */
package app.ui.keyboard

import app.util3.getCountingUnitName
import app.util3.isSameValue
import v1.ImeActionUtil
import v1.KeyboardTypeUtil

class KeyboardOptions(
    val capitalization: Int = 0,
    val autoCorrect: Boolean = true,
    val keyboardType: Int = 1,
    val imeAction: Int = 1,
) {
    companion object {
        val DEFAULT = KeyboardOptions()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false

        // Capitalization, keyboard type and IME action go through isSameValue helpers rather than
        // ==, while autoCorrect is a direct Boolean check.
        if (!isSameValue(capitalization, other.capitalization)
            || autoCorrect != other.autoCorrect
            || !KeyboardTypeUtil.isSameValue(keyboardType, other.keyboardType)
            || !ImeActionUtil.isSameValue(imeAction, other.imeAction)
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = capitalization
        // The Boolean is folded in as 1231 or 1237, the values Java's Boolean.hashCode uses, so
        // turning autoCorrect on or off changes the hash.
        result = 31 * result + if (autoCorrect) 1231 else 1237
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        // platform IME options are always null and hash to 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "KeyboardOptions(" +
                "capitalization=${getCountingUnitName(capitalization)}, " +
                "autoCorrect=$autoCorrect, " +
                "keyboardType=${KeyboardTypeUtil.getKeyboardTypeName(keyboardType)}, " +
                "imeAction=${ImeActionUtil.getImeActionName(imeAction)}, " +
                "platformImeOptions=null)"
    }
}
