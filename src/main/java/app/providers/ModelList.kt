package app.providers

import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel

/** A product or ticket model read for its restrictions (validity windows, …). */
interface ModelList {
    val restrictions: List<RestrictionModel>

    fun items(): List<RestrictionModel> = restrictions
}
