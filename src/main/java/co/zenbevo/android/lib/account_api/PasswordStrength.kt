package co.zenbevo.android.lib.account_api

/** Strength of a new password, weakest first. */
enum class PasswordStrength {
    Unacceptable,
    Acceptable,
    Good
}
