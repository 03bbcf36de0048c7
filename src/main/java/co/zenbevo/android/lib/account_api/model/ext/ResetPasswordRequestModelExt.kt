package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

/**
 * Modelled requests for password recovery
 *
 * @param clientId The client ID the recovery is being carried out in
 * @param email The e-mail for the account who has forgotten their password
 */
@Serializable
data class ResetPasswordRequestModelExt(
    val clientId: String,
    val email: String
)
