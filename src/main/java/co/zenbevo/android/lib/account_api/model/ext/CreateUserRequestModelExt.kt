/*
 * Serializable sign-up request body holding the new user's details, marketing consent and an
 * optional company.
 */
package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

@Serializable
data class CreateUserRequestModelExt(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val emailMarketingOptIn: Boolean,
    val company: String? = null
) {

    /**
     * Secondary constructor for callers without a consent flag: emailMarketingOptIn is always
     * false and companyName fills company.
     */
    constructor(
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        companyName: String?
    ): this(email, firstName, lastName, password, false, companyName)

}
