package co.zenbevo.android.lib.agencies_api.impl.room

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object OptionalCustomLocationMapper : Function<Optional<AgencyCustomLocationModel?>, Optional<AgencyFieldCustomLocationModel?>> {
    override fun apply(t: Optional<AgencyCustomLocationModel?>): Optional<AgencyFieldCustomLocationModel?> {
        // An empty Optional stays empty, and a null result from the companion's conversion also
        // gives an empty Optional.
        return t.map(AgencyFieldCustomLocationModel.Companion)
    }
}
