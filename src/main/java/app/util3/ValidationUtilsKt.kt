/*
 * Maps validation types to message strings and counting-unit codes to names, using integer
 * equality as the shared test.
 */
package app.util3

import android.content.Context
import co.zenbevo.android.lib.models_common.validation.ValidationType
import travel.ticketless.app.R

fun validateSame(a: Int, b: Int): Boolean {
    return a == b
}

/** [validateSame] under the name KeyboardOptions compares its capitalization with. */
fun isSameValue(a: Int, b: Int): Boolean = validateSame(a, b)

fun ValidationType.getValidationMessage(context: Context): String {
    return context.getString(
        when (ordinal) {
            1 -> 2132017767
            2 -> 2132017764
            5 -> 2132017766
            6 -> 2132017767
            else -> R.string.validation_default
        }
    )
}

/**
 * Only codes 0 to 3 have names; any other value, negative ones included, gives "Invalid".
 */
fun getCountingUnitName(type: Int): String {
    return when {
        validateSame(type, 0) -> "None"
        validateSame(type, 1) -> "Characters"
        validateSame(type, 2) -> "Words"
        validateSame(type, 3) -> "Sentences"
        else -> "Invalid"
    }
}
