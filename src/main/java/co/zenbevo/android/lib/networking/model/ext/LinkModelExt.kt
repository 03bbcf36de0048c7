/*
 * Serializable link holding a relation, a target and an optional method that defaults to null.
 */
package co.zenbevo.android.lib.networking.model.ext

import kotlinx.serialization.Serializable

@Serializable
public data class LinkModelExt(val rel: String,
                               val href: String,
                               val method: String? = null
)
