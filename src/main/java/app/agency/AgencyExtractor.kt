package app.agency

import co.zenbevo.android.lib.agencies_api.AgencyListModel
import io.reactivex.rxjava3.functions.Function

/**
 * Stateless RxJava mapper that pulls the agency list from the list model.
 */
public object AgencyExtractor : Function<AgencyListModel, List<Agency>> {

  override fun apply(t: AgencyListModel): List<Agency> = t.agencies
}
