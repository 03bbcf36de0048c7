/*
 * Serializable request body that pairs the current password with the new one.
 */
package co.zenbevo.android.lib.account_api.model.ext

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordRequestModelExt(
    val currentPassword: String,
    val newPassword: String
)
