/*
 * Turns an agency list response into its list of items, for use as an RxJava map step.
 */
package app.agency

import co.zenbevo.android.lib.agencies_api.AgencyListModel
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.functions.Function

public object AgencyExtractor : Function<AgencyListModel, List<AgencyModel>> {

  override fun apply(t: AgencyListModel): List<AgencyModel> = t.items
}
