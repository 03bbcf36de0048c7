package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

/**
 * Model to carry all the data about a user being said password is strong enough or not.
 *
 * @param password The password whose strength is to be checked
 */
@Serializable
data class PasswordStrengthRequestModelExt(
    val password: String,
)
