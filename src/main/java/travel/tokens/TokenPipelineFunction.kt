package travel.tokens

import appstate.AppState
import appstate.AppStates
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import observables.EmptyObservable
import response.Response

/**
 * One class serves several operators, chosen by selector. Each instance must be used only in the
 * role (Function or Predicate) that its selector handles.
 */
internal class TokenPipelineFunction(
    private val selector: Int
) : Function<kotlin.Any?, kotlin.Any?>, Predicate<kotlin.Any?> {

    companion object {
        val errorToNever = TokenPipelineFunction(0)

        val truePredicate = TokenPipelineFunction(1)
        val notPredicate = TokenPipelineFunction(2)
        val booleanIdentity = TokenPipelineFunction(3)
        val emptyOperation = TokenPipelineFunction(4)
        val filterTokensByFirst = TokenPipelineFunction(5)
        val requireResult = TokenPipelineFunction(6)
        val filterTokensBySecond = TokenPipelineFunction(7)
        val emptyCompletable = TokenPipelineFunction(8)
        val defaultPredicate = TokenPipelineFunction(9)
    }

    /**
     * Only selectors 0, 5, 6, 7 and 8 have their own branch here. Every other selector, including
     * the predicate ones, returns an empty observable.
     */
    override fun apply(value: kotlin.Any?): kotlin.Any? {
        return when (selector) {
            0 -> ObservableNever.INSTANCE
            5 -> {
                value as TravelTokenListModel
                // The model is copied with a newly sorted token list, so the incoming model keeps
                // its order.
                value.copy(tokens = value.tokens.sortedWith(TokenComparator(0)))
            }
            6 -> {
                value as Response<Unit>
                value.required()
            }
            7 -> {
                value as TravelTokenListModel
                value.copy(tokens = value.tokens.sortedWith(TokenComparator(1)))
            }
            8 -> CompletableEmpty.INSTANCE
            else -> EmptyObservable.create()
        }
    }

    /**
     * Selectors 1 and 3 pass the Boolean through and selector 2 negates it. Any other selector
     * expects an AppState and is true only for AppStates.None. A value of another type throws
     * ClassCastException.
     */
    override fun test(value: kotlin.Any?): kotlin.Boolean {
        return when (selector) {
            1 -> value as kotlin.Boolean
            2 -> !(value as kotlin.Boolean)
            3 -> value as kotlin.Boolean
            else -> value as AppState == AppStates.None
        }
    }
}
