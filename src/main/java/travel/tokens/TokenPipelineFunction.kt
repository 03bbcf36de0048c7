/*
 * One class that stands in for several small RxJava Function and Predicate steps in the token
 * pipelines. Each step is picked by the selector fixed at construction and exposed as a shared
 * companion instance. apply turns errors into a silent source, sorts token lists, unwraps a
 * Response, or gives an empty Completable or Observable. test makes the Boolean and app-state
 * checks. Input casts throw ClassCastException on a wrong type, but the final cast to R is
 * unchecked.
 */
package travel.tokens

import appstate.AppStates
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import appstate.AppState

@Suppress("UNCHECKED_CAST")
internal class TokenPipelineFunction<T : kotlin.Any, R : kotlin.Any>(
    private val selector: Int
) : Function<T, R>, Predicate<T> {

    /**
     * Instances hold only their selector, so one shared object serves every stream. These numbers
     * must match the branches in apply and test.
     */
    companion object {
        val errorToNever = TokenPipelineFunction<Throwable, ObservableSource<Nothing>>(0)

        /**
         * Selectors 1 to 3 have no apply branch of their own, so apply on these instances returns
         * an empty Observable.
         */
        val truePredicate = TokenPipelineFunction<Boolean, Boolean>(1)
        val notPredicate = TokenPipelineFunction<Boolean, Boolean>(2)
        val booleanIdentity = TokenPipelineFunction<Boolean, Boolean>(3)
        /**
         * Selectors 4 and 9 also fall to the empty Observable in apply, and their test checks for
         * AppStates.Foreground.
         */
        val emptyOperation = TokenPipelineFunction<AppStates, AppStates>(4)
        val filterTokensByFirst = TokenPipelineFunction<TravelTokenListModel, TravelTokenListModel>(5)
        val requireResult = TokenPipelineFunction<Response<*>, String>(6)
        val filterTokensBySecond = TokenPipelineFunction<TravelTokenListModel, TravelTokenListModel>(7)
        val emptyCompletable = TokenPipelineFunction<kotlin.Any, CompletableSource>(8)
        val defaultPredicate = TokenPipelineFunction<kotlin.Any, kotlin.Any>(9)
    }

    override fun apply(value: T): R {
        // Every selector without a branch here, 1 to 4 and 9, returns Observable.empty().
        return when (selector) {
            // Any error becomes a source that never emits or terminates, so the downstream stream
            // stays open instead of failing.
            0 -> ObservableNever.INSTANCE
            5 -> {
                value as TravelTokenListModel
                // sortedWith builds a new list and copy a new model, so the input model keeps its
                // order. Selectors 5 and 7 differ only in the TokenComparator mode, 0 or 1.
                value.copy(items = value.items.sortedWith(TokenComparator(0)))
            }
            6 -> {
                // The result of required() is returned as R, a String for requireResult.
                value as Response<Unit>
                value.required()
            }
            7 -> {
                value as TravelTokenListModel
                value.copy(items = value.items.sortedWith(TokenComparator(1)))
            }
            // Every input maps to a Completable that completes at once.
            8 -> CompletableEmpty.INSTANCE
            else -> Observable.empty<kotlin.Any>()
        } as R
    }

    /**
     * Selectors 1 and 3 pass the Boolean through and selector 2 negates it. Any other selector
     * expects an AppStates and is true only for AppStates.Foreground, the app coming to the front.
     * A value of another type throws ClassCastException.
     */
    override fun test(value: T): kotlin.Boolean {
        return when (selector) {
            1 -> value as kotlin.Boolean
            2 -> !(value as kotlin.Boolean)
            3 -> value as kotlin.Boolean
            else -> value as AppStates == AppStates.Foreground
        }
    }
}
