package restricted

import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel

/** A model that carries restrictions (tickets, product variants). */
interface RestrictedModel {
    val restrictions: List<RestrictionModel>
}
