package app.base

import app.support.isValidEmail

/** Checks a gift recipient as typed: it must be an email address. */
object InputValidator {
    @JvmStatic
    fun isValid(input: String): Boolean = input.isValidEmail()
}
