package co.zenbevo.android.lib.agencies_api.impl.room

import app.util3.toCustomLocationModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object OptionalCustomLocationMapper : Function<Optional<AgencyCustomLocationModelRoom>, Optional<AgencyCustomLocationModel>> {
    override fun apply(t: Optional<AgencyCustomLocationModelRoom>): Optional<AgencyCustomLocationModel> {
        // An empty Optional stays empty; a present row becomes its API model.
        return t.map { it.toCustomLocationModel() }
    }
}
