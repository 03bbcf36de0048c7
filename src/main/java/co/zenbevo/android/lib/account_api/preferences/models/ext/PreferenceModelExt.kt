package co.zenbevo.android.lib.account_api.preferences.models.ext

import kotlinx.serialization.Serializable

/**
 * Serializable form of a preference
 * @property key the unique identifier for this preference
 * @property value the value associated with this preference
 * @property modifiedTimestamp the modification timestamp as a string
 */
@Serializable
data class PreferenceModelExt(
        val key: String,
        val value: String,
        val modifiedTimestamp: String
)
