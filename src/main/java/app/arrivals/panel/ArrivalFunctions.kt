package app.arrivals.panel

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/** The stop data loader's stateless steps (StopSelector, StopDataLoader). */
object ArrivalFunctions {

    /** A stored comma-separated text as the list of its non-blank items (empty when nothing is stored). */
    val STORED_TO_OPTIONAL = Function<Any, Any> { stored ->
        Optional.of((stored as Optional<*>).map { it.toString().split(",").map(String::trim).filter(String::isNotBlank) }.orElse(emptyList()))
    }

    /** The fetched arrivals with whether a reload is running. */
    val COMBINE_WITH_LOADING = BiFunction<TransitStopArrivalListModel, Boolean, Pair<TransitStopArrivalListModel, Boolean>> { list, loading ->
        list to loading
    }

    /**
     * The fetched arrivals as a loaded result (the loading flag, which a new stop sets, only
     * passes the list on again: the loader's own first item is the loading state).
     */
    val SWITCH_TO_RESULT = Function<Pair<TransitStopArrivalListModel, Boolean>, ObservableSource<Any>> { (list, _) ->
        Observable.just(Success(list))
    }

    /** A failed fetch as a failed result. */
    val ERROR_TO_RESULT = Function<Throwable, Any> { Failure<Any>(null, it) }

    /**
     * Each result of the loader, present; its first, the loading state made from the last result
     * (LoadingState(result)), carries that result's arrivals list, as the loaded ones do.
     */
    val MAP_RESULT = Function<Any, Any> {
        val last = (it as? LoadingState<*>)?.value as? ValueHolder<*>
        Optional.of(if (last != null) LoadingState(last.value) else it)
    }

    val IS_CONNECTED = Predicate<Boolean> { it }

    /** A reload's trigger: the selected time (the look-ahead state and connectivity only trigger). */
    val COMBINE_TRIGGERS = Function3<Any, Boolean, Optional<*>, Any> { _, _, time -> time }
}
