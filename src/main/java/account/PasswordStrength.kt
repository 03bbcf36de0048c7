package account

/** PasswordStrength under the name its importers use. */
typealias PasswordStrength = co.zenbevo.android.lib.account_api.PasswordStrength
