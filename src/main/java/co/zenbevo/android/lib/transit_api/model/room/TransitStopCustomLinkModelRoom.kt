/*
 * Serializable value describing a custom link: its link type, URL and display label, all required.
 * Equality, hashing and the text form include all three fields, so links that differ in any single
 * field are treated as distinct.
 */
package co.zenbevo.android.lib.transit_api.model.room

import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import kotlinx.serialization.Serializable

@Serializable
class TransitStopCustomLinkModelRoom(
        val type: CustomLinkType,
        val url: String,
        val label: String
) {
    override fun toString(): String {
        return "TransitStopCustomLinkModelRoom(type=$type, url=$url, label=$label)"
    }

    /**
     * Folds type, url and label with multiplier 31 in that order, so swapping the url and label
     * strings generally yields a different hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    /**
     * Checks the same three fields as hashCode, keeping equal objects' hashes equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitStopCustomLinkModelRoom) return false

        if (type != other.type) return false
        if (url != other.url) return false
        if (label != other.label) return false

        return true
    }


}
