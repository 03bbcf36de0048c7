package co.zenbevo.android.lib.account_api.preferences.models.ext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List of preferences
 * @property items List of preferences
 */
@Serializable
data class PreferenceListModelExt(
        @SerialName("items")
        val items: List<PreferenceModelExt>)
