/*
 * Used as a function on a JSON builder, it makes encoding include fields that hold their default
 * values.
 */
package co.zenbevo.android.lib.alerts.impl.room

import kotlinx.serialization.json.JsonBuilder

internal object AlertRoomTypeConvertersJson1 : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            encodeDefaults = true
        }
    }
}
