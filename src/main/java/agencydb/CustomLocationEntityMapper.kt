package agencydb

import agency.cache.CustomLocationEntity
import app.util3.toCustomLocationModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function

/** Maps the custom_location rows a query read (a list of [CustomLocationEntity]) to the agencies' custom location models, in row order. */
class CustomLocationEntityMapper private constructor() : Function<Any, List<AgencyCustomLocationModel>> {
    override fun apply(rows: Any): List<AgencyCustomLocationModel> =
        (rows as List<*>).map { (it as CustomLocationEntity).toCustomLocationModel() }

    companion object {
        /** The one shared, stateless instance. */
        @JvmField
        val INSTANCE = CustomLocationEntityMapper()
    }
}
