/*
 * Holds a serializable list of regex patterns and accepts a URN when any pattern matches it.
 */
package co.zenbevo.android.lib.barcode_scanner.renvoto

import java.util.regex.Pattern
import kotlinx.serialization.Serializable

@Serializable
class RenvoToValidation(val formats: List<ValidationPattern>) {


    @Serializable
    data class ValidationPattern(val pattern: String)

    private fun getPatterns(): List<Pattern> {
        return formats.map { Pattern.compile(it.pattern) }
    }

    fun isValid(urn: String): Boolean {
        // matches() needs the whole string to match, and an empty list gives false.
        return getPatterns().any { it.matcher(urn).matches() }
    }
}
