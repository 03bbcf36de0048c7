package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

/**
 * Model to carry all the data about a user being said password is strong enough or not.
 *
 * @param strength How strong the password is.
 */
@Serializable
data class PasswordStrengthResponseModelExt(
    val strength: String,
)
