package co.zenbevo.android.lib.account_api

/** Strength of a new password, weakest first. */
enum class PasswordStrength {
    Unacceptable,
    Acceptable,
    Good;

    /** The strength itself, as the create-password screen reads a checked strength's level. */
    val level: PasswordStrength get() = this
}
