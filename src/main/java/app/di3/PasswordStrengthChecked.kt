/*
 * Result of a debounced password strength check; the strength may be null.
 */
package app.di3

import account.PasswordStrength

data class PasswordStrengthChecked(val strength: PasswordStrength?) : AppBarBinding()
