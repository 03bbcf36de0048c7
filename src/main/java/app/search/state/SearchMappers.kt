package app.search.state

import app.resource.ValueHolder
import io.reactivex.rxjava3.functions.Function

/**
 * The search pipeline's mappings (SearchPipelineFunction) by the names it uses: ResultMapper's
 * kinds, typed for the streams they map.
 */
@Suppress("UNCHECKED_CAST")
internal object SearchMappers {
    /** A failed history read: an empty history (kind 2). */
    val ToEmptyList = ResultMapper.TO_EMPTY_LIST as Function<Throwable, List<Any>>

    /** The history list: an IdleResponse event (kind 3). */
    val ToIdleResponse = ResultMapper.TO_IDLE_RESPONSE as Function<List<Any>, ComponentState>

    /** The favourites list: a FavouritesChanged event (kind 1). */
    val ToFavouritesChanged = ResultMapper.TO_FAVOURITES_CHANGED as Function<Any, ComponentState>

    /** The found places: a Success holding them (kind 4). */
    val ToSearchResponse = ResultMapper.TO_PLACE_LIST as Function<List<Any>, ValueHolder<out Any>>

    /** A failed search: a Failure holding the error (kind 5). */
    val ToSearchError = ResultMapper.TO_SEARCH_ERROR as Function<Throwable, ValueHolder<out Any>>

    /** The search's result (found or failed): a SearchResponse event (kind 6). */
    val ToDefaultResult = ResultMapper.TO_DEFAULT_RESULT as Function<ValueHolder<out Any>, ComponentState>
}
