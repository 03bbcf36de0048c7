/*
 * Builds the operator list's data from the filter flag, or removes the configured agency from an
 * agency list. Mode 0 returns a LiveData, the other mode a filtered list, so callers must cast by
 * mode.
 */
package app.agencies2

import app.live.OnceLiveData
import app.util2.LiveDataConverter
import app.util3.ObservableCombiner
import app.resource.Resource
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import kotlin.NoWhenBranchMatchedException

// Mode 0 maps the "filter enabled" flag to the operator list state, any other mode drops the selected agency from a list
internal class OperatorListFilter(
    private val viewModel: OperatorListViewModel,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // A null flag reaches the else branch and throws.
            0 -> when (p1 as Boolean?) {
                true -> {
                    LiveDataConverter.toLiveData(
                        ObservableCombiner.combineLatest(
                            viewModel.locationSubject,
                            viewModel.agencyContract.observeAgencyStates().map(
                                CallbackHandler(0, viewModel)
                            ) as Observable<Resource<List<AgencyModel>>>,
                            AgencyLocationCombiner(viewModel, 0)
                        )
                    )
                }
                false -> {
                    // A disabled flag yields new live data whose only posted value is null.
                    OnceLiveData<Nothing?>().also { it.postValue(null) }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> (p1 as List<AgencyModel>).filter {
                // Example: ids a, b, c with b selected give a, c; an id matching none leaves the
                // list whole.
                it.id != viewModel.settingsProvider.config.selectedAgencyId
            }
        }
    }
}
