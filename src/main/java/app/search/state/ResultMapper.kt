/*
 * One class serves as both an RxJava Predicate and an RxJava Function, and kind chooses what apply
 * builds; the companion holds one shared instance per kind. The predicate ignores kind and passes
 * only SearchEventInput events. apply casts its input to the type that its kind expects and wraps
 * it in a state or resource object.
 */
package app.search.state

import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import app.ui.bindings.SearchEvent
import app.ui.bindings.SearchEventInput
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

internal class ResultMapper(
    private val kind: Int
) : Predicate<SearchEvent>,
    Function<Any, Any> {

    override fun test(
        t: SearchEvent
    ): Boolean {
        return t is SearchEventInput
    }

    override fun apply(
        result: Any
    ): Any {
        // The List casts check only that the input is a List, not the types of its elements.
        return when (kind) {
            0 -> SearchResponse(
                result as ValueHolder<out Any>
            )
            1 -> FavouritesChanged(
                result as List<Any>
            )
            // Kind 2 ignores its input and returns an empty list.
            2 -> listOf<Any>()
            3 -> IdleResponse(
                result as List<Any>
            )
            4 -> Success(
                result as List<*>
            )
            5 -> Failure<Any>(
                error = result as Throwable
            )
            else -> SearchResponse(
                result as ValueHolder<out Any>
            )
        }
    }

    companion object {

        val TO_SEARCH_RESPONSE: ResultMapper =
            ResultMapper(
                kind = 0
            )

        val TO_FAVOURITES_CHANGED: ResultMapper =
            ResultMapper(
                kind = 1
            )

        val TO_EMPTY_LIST: ResultMapper =
            ResultMapper(
                kind = 2
            )

        val TO_IDLE_RESPONSE: ResultMapper =
            ResultMapper(
                kind = 3
            )

        val TO_PLACE_LIST: ResultMapper =
            ResultMapper(
                kind = 4
            )

        val TO_SEARCH_ERROR: ResultMapper =
            ResultMapper(
                kind = 5
            )

        /**
         * Kind 6 has no branch of its own, so it falls to else and acts like kind 0.
         */
        val TO_DEFAULT_RESULT: ResultMapper =
            ResultMapper(
                kind = 6
            )
    }
}
