package restricted

import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel

/** A product variant's restrictions and capabilities, as the API sends them. */
interface RestrictedModel {
    val restrictions: List<RestrictionModel>

    val capabilities: List<CapabilityModel>
}
