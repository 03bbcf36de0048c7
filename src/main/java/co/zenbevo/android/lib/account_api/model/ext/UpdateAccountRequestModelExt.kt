package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

/**
 * Model to make requests to update user information
 *
 * @param email The user's email
 * @param firstName The user's first name
 * @param lastName The user's last name
 * @param company The user's company if applicable
 * @param emailMarketingOptIn if user wants to receive marketing email
 */
@Serializable
data class UpdateAccountRequestModelExt(
    val email: String,
    val firstName: String,
    val lastName: String,
    val company: String? = null,
    val emailMarketingOptIn: Boolean
)
