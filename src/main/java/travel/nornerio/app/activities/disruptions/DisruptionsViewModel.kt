/*
 * Turns a stream of disruptions into screen results, narrowing the list by the current selection
 * and dropping the ids dismissed in the global store. The `disruptions` and `selectedId` subjects
 * feed a filter in `init`, and that is combined with the stored dismissed ids; each distinct
 * result is posted to `events`. A selection is either a list of routes or one disruption id, and
 * `clearSelections` and `openDisruption` push new values into it. Hiding adds an id to the stored
 * list and restoring removes ids from it.
 */
package travel.nornerio.app.activities.disruptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.codec2.TypedValueCodec
import app.disruptions.DisruptionsResult
import app.util2.OptionalUtil
import components.ComponentHolder
import contract.ViewModelBase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlinx.coroutines.launch
import rxext.combine
import storeext.readStringList
import storeext.writeStringList
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute
import storage.StoreProvider

class DisruptionsViewModel(
    private val storeManager: StoreManager,
    private val componentHolder: ComponentHolder
) : ViewModelBase() {
    val disruptions = BehaviorSubject.create<List<Disruption>>()
    /**
     * Starts as an empty Optional, so the filter lets the whole list through until something is
     * selected.
     */
    val selectedId = BehaviorSubject.createDefault(OptionalUtil.toOptional(null))
    val events = MutableLiveData<DisruptionsResult>()
    private val disposables = CompositeDisposable()

    /** The remote config, for the route filter's switch. */
    val appConfig: ComponentHolder get() = componentHolder

    init {
        // An empty selection passes the list unchanged; otherwise each disruption is kept only
        // when `matches` accepts it against the selected value.
        val filteredDisruptions = disruptions.combine(selectedId) { disruptions, selectedId ->
            selectedId
                .map { id -> disruptions.filter { matches(it, id) } }
                .orElse(disruptions)
        }
        // `combineLatest` emits only once both sources have emitted, so no result is posted before
        // `disruptions` gets its first list.
        disposables.add(
            Observable.combineLatest(
                filteredDisruptions,
                storeManager.getStore(StoreManager.StoreType.GLOBAL)
                    .observe(DISMISSED_DISRUPTIONS_KEY, TypedValueCodec.LIST)
                    .map { (it as Optional<List<String>>).orElse(emptyList()) }
            ) { disruptions, hidden ->
                val shown = disruptions.filter { it.id !in hidden }
                // The second value is the number of filtered disruptions that are dismissed: with
                // 5 filtered and 2 of them dismissed, 3 are shown and the count is 2.
                DisruptionsResult(shown, disruptions.size - shown.size)
            }.distinctUntilChanged().subscribeBy(onNext = {
                events.postValue(it)
            })
        )
    }

    /**
     * [selected] is what [selectedId] holds: the route row (a list of routes; with routes selected,
     * a disruption is shown when it touches one of them) or one disruption's id.
     */
    private fun matches(disruption: Disruption, selected: Any?): Boolean = when (selected) {
        is List<*> -> {
            // Only routes whose `isSelected` is exactly true count; false or null leave the route
            // out.
            val routeIds = selected.filterIsInstance<SelectableTransitRoute>().filter { it.isSelected == true }.map { it.routeId }
            // With no route selected, every disruption matches; with route A selected, a
            // disruption on [A, C] is kept and one on [B] is dropped.
            routeIds.isEmpty() || disruption.routes.any { it in routeIds }
        }
        else -> disruption.id == selected
    }

    /** The route row's clear button: every route unselected, so every disruption shows. */
    fun clearSelections() {
        // Returns without change when the selection is empty or is a single disruption id.
        val routes = selectedId.value?.orElse(null) as? List<*> ?: return
        // Clearing `isSelected` to null leaves `matches` with no selected routes, so the filter
        // falls back to the whole list.
        selectedId.onNext(OptionalUtil.toOptional(routes.filterIsInstance<SelectableTransitRoute>().map { it.copyWithSelection(null) }))
    }

    override fun onCleared() {
        // Ends the subscription to the store and the subjects set up in `init`.
        disposables.dispose()
        super.onCleared()
    }

    /** Narrows the list to the disruption [id] (a row was opened). */
    fun openDisruption(id: String) {
        // Replaces any route selection, so the list narrows to the disruption whose id equals this
        // one.
        selectedId.onNext(OptionalUtil.toOptional(id))
    }

    override fun onHideDisruption(id: String) {
        // Read and write both run in the coroutine; the id is appended even if the stored list
        // already holds it.
        viewModelScope.launch {
            val store = storeManager.getStore(StoreManager.StoreType.GLOBAL)
            val dismissed = store.readStringList(DISMISSED_DISRUPTIONS_KEY).orEmpty()
            store.writeStringList(DISMISSED_DISRUPTIONS_KEY, dismissed + id)
        }
    }

    // Drops the ids of the currently listed disruptions from the dismissed ids.
    override fun onRestoreDisruptions() {
        val store = storeManager.getStore(StoreManager.StoreType.GLOBAL)
        val dismissed = store.readStringList(DISMISSED_DISRUPTIONS_KEY).orEmpty()
        // This is the full list, not the filtered one: with stored [a, b, x] and current [a, b,
        // c], the stored list becomes [x].
        val currentIds = disruptions.value?.map { it.id } ?: emptyList()
        store.writeStringList(DISMISSED_DISRUPTIONS_KEY, dismissed - currentIds)
    }

    companion object {
        /**
         * Store key shared by the observer in `init`, hiding and restoring.
         */
        const val DISMISSED_DISRUPTIONS_KEY = "dismissed_disruption_ids"
    }
}
