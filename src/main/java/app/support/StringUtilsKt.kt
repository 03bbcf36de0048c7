/*
 * Holds independent String helpers for display formatting, validation and building linked text,
 * and none of them keeps state.
 */
@file:JvmName("StringUtilsKt")

package app.support

import android.content.Context
import android.text.SpannedString
import android.util.Patterns
import app.util2.linkifyDefault
import travel.ticketless.app.R

/**
 * Splits an 18-character string into space-separated groups of 6, 4, 4 and 4 characters.
 */
fun String.groupDigits() = this.let {
    when (length) {
        18 -> substring(0, 6) + ' ' + substring(6, 10) + ' ' + substring(10, 14) + ' ' + substring(14, 18)
        else -> it
    }
}

fun String.isValidEmail() : Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Matches a whole string of one or more hex digits, so an empty string does not match.
 */
val hexRegex =  "^[0-9A-Fa-f]+\$".toRegex()

/**
 * The format resource receives the app label first and this text wrapped in | characters second,
 * and the filled string is then linkified with white.
 */
fun String.formatWithAppName(context: Context) =
        SpannedString(String.format(
            context.getString(R.string.privacy_policy_link_line),
            context.applicationInfo.loadLabel(context.packageManager),
            "|$this|"
        ).linkifyDefault(context,R.color.white))
