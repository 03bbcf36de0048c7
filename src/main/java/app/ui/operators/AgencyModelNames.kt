package app.ui.operators

import co.zenbevo.android.lib.agencies_api.AgencyModel

/** The agency's id, as the operator list logs it. */
val AgencyModel.id: String
    get() = agencyId
