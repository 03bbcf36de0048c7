/*
 * Pairs a travel token type key and a display name with an optional TravelTokenTypeModel. Equality
 * compares all three values, and the hash combines them the same way.
 */
package app.callbacks

import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel

class TravelTokenTypeItem(@JvmField val type:String, @JvmField val name:String, @JvmField val model:TravelTokenTypeModel?) {
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` !is TravelTokenTypeItem) return false
        if (type != `object`.type) return false
        if (name != `object`.name) return false
        if (model != `object`.model) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        // A null model contributes 0, so two items with equal type and name and no model hash
        // alike.
        result = 31 * result + if (model != null) model.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "TravelTokenType(type=" + type + ", name=" + name + ", model=" + model + ")"
    }
}
