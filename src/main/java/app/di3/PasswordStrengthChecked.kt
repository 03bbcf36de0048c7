package app.di3

import co.zenbevo.android.lib.account_api.PasswordStrength

/**
 * Strength is nullable because the handler passes the held value on unchecked.
 */
data class PasswordStrengthChecked(val strength: PasswordStrength?) : AppBarBinding()
