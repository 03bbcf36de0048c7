/*
 * Produces a Json based on JsonUtxDefaults that also writes default values and coerces invalid
 * inputs.
 */
package co.zenbevo.android.lib.notifications.impl

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import kotlinx.serialization.json.Json

internal object JsonInitializer : () -> Json {

    override fun invoke(): Json = Json(JsonUtxDefaults.defaultJson) {
        encodeDefaults = true
        coerceInputValues = true
    }

}
