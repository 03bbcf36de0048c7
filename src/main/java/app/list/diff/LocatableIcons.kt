package app.list.diff

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/** The stop's icon, as the list rows name it. */
internal val TransitStopModel.iconModel: IconModel?
    get() = icon

/** The custom location's icon, as the list rows name it. */
internal val AgencyCustomLocationModel.iconModel: IconModel?
    get() = icon
