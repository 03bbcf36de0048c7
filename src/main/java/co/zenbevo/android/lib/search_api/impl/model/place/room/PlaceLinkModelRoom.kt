/*
 * Holds one link, made of a relation, a target and an optional method, as a serializable value
 * whose equality and hash both use all three fields.
 */
package co.zenbevo.android.lib.search_api.impl.model.place.room

import kotlinx.serialization.Serializable

@Serializable
internal class PlaceLinkModelRoom(
        internal val rel: String,
        internal val href: String,

        internal val method: String? = null

) {
    override fun toString(): String {
        return "PlaceLinkModelRoom(rel=$rel, href=$href, method=$method)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceLinkModelRoom) return false

        if (rel != other.rel) return false
        if (href != other.href) return false
        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rel.hashCode()
        result = 31 * result + href.hashCode()
        // A null method hashes as 0, so it still matches the null check in equals.
        result = 31 * result + (method?.hashCode() ?: 0)
        return result
    }
}
