/*
 * Reads and writes ProductListModel values. Version 0 maps go to ProductListMapper and newer
 * versions go to the JsonObjectMapper base, while raw JSON strings go through the shared
 * kotlinx.serialization settings.
 */
package welvelio

import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.models_common.products.ProductListModel
import json.mapping.JsonObjectMapper
import kotlinx.serialization.builtins.nullable

object WelveLioSerializer : JsonObjectMapper() {

    override fun getVersion(): Int
        = 1

    override fun resolve(map: Map<*, *>, version: Int): ProductListModel? {
        if (version == 0) {
            return ProductListMapper.resolve(map, version)
        } else {
            return super.resolve(map, version) as ProductListModel?
        }
    }

    override fun decodeJsonValue(value: String): ProductListModel? {
        // The nullable serializer lets a JSON null decode to null.
        return JsonUtxDefaults.defaultJson.decodeFromString(ProductListModel.serializer().nullable, value)
    }

    override fun encodeJsonValue(item: Any): String {
        return JsonUtxDefaults.defaultJson.encodeToString(ProductListModel.serializer(), item as ProductListModel)
    }
}
