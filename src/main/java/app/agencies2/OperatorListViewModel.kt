package app.agencies2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.location.ConnectivityMonitor
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.settings.ComponentHolder
import app.location.AgencyContract
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class OperatorListViewModel(
    val settingsProvider: ComponentHolder,
    val agencyContract: AgencyContract,
    val locationManager: ConnectivityMonitor
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val loading = MutableLiveData(false)

    /**
     * Whether the operator list screen shows its own single list of the operators, nearest first
     * (OperatorListFilter mode 0) under its tabs. guess: off, as the Nearby and All pages list them.
     */
    val operatorList = MutableLiveData(false)
    /**
     * Starts with an empty Optional, so subscribers get a value before anything is pushed.
     */
    val locationSubject = BehaviorSubject.createDefault<Optional<Any>>(Optional.empty())

    override fun onCleared() {
        // Disposes any running refresh before the parent clears.
        disposables.dispose()

        super.onCleared()
    }

    private fun List<AgencyModel>.toOperatorItems(): List<OperatorListItem> {
        val items: List<OperatorListItem> = map {
            OperatorItem2(it)
        }

        // Rule rows are added only to a non-empty list with the nudge enabled. For example, 3
        // agencies give 5 rows.
        return if (items.isNotEmpty() && settingsProvider.config.operatorNudgeEnabled) {
            items + listOf(
                DividerItem(),
                OperatorInviteItem()
            )
        } else items
    }

    fun toUiState(value: Resource<List<AgencyModel>>): OperatorListModel {
        return when (value) {
            is Loading -> LoadingState(value.data?.toOperatorItems())
            is Success -> LoadedState(value.data.toOperatorItems())
            is Failure -> {
                val data = value.data
                // A failure that still carries agencies shows them. Only a null or empty list
                // shows the error.
                if (data != null && data.isNotEmpty()) {
                    LoadedState(data.toOperatorItems())
                } else {
                    ErrorState(value.error)
                }
            }
            else -> error("not a ValueHolder state: $value")
        }
    }

    /** The agencies, as the All tab reads them. */
    val operatorRepository: AgencyContract
        get() = agencyContract

    /** [agencies] without the agency selected in the config, in the same load state. */
    @Suppress("UNCHECKED_CAST")
    fun filterOperators(agencies: Resource<List<AgencyModel>>): Resource<List<AgencyModel>> =
        OperatorListMapper(this, 0).apply(agencies) as Resource<List<AgencyModel>>

    /** Fetches the agencies again (the error view's retry). */
    fun refresh() = observeAgencies()

    fun observeAgencies() {
        // The subscription is kept so that onCleared can dispose it.
        val disposable = agencyContract.loadAgencies()
            .subscribe()
        disposables.add(disposable)
    }

    companion object
}
