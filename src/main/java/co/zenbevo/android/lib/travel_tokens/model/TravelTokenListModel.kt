/*
 * Wraps a list of travel tokens and their links for JSON and Parcelable use; Transcoder builds its
 * Json once, on first access, from the shared defaults.
 */
package co.zenbevo.android.lib.travel_tokens.model

import android.os.Parcelable
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Parcelize
@Serializable
data class TravelTokenListModel(
    val items: List<TravelTokenModel>,
    val _links: List<LinkModel>
) : Parcelable {

    object Transcoder {
        // Derived from the shared json_utx configuration
        val json: Json by lazy {
            Json(JsonUtxDefaults.defaultJson) {
                // With both settings, an icon model with no values encodes as
                // {"iconKey":null,"backgroundColor":null} rather than {}.
                explicitNulls = true
                encodeDefaults = true
            }
        }
    }
}
