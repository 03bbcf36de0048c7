/*
 * Chooses a RestrictionModel subtype for each JSON object from the keys it holds, with Unknown for
 * objects matching none.
 */
package co.zenbevo.android.lib.models_common.restrictions

import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object RestrictionModelSerializer :
    JsonContentPolymorphicSerializer<RestrictionModel>(RestrictionModel::class) {
    /**
     * Checks run in order and the first hit wins, so an object with both customerType and zone
     * becomes CustomerType; a non-object element throws.
     */
    override fun selectDeserializer(element: JsonElement) = when {
        element.jsonObject.containsKey("customerType") -> RestrictionModel.CustomerType.serializer()
        element.jsonObject.containsKey("expiration") -> RestrictionModel.Expiration.serializer()
        element.jsonObject.containsKey("journey") -> RestrictionModel.Journey.serializer()
        element.jsonObject.containsKey("validity") -> RestrictionModel.Validity.serializer()
        element.jsonObject.containsKey("zone") -> RestrictionModel.Zone.serializer()
        else -> RestrictionModel.Unknown.serializer()
    }
}
