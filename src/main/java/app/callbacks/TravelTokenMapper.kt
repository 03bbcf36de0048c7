/*
 * Provides two Rx mappers chosen by kind. MAPPER turns a token-type resource into a ListViewState.
 * IGNORE_TOKENS replaces a token list with an empty Completable and discards its content.
 */
package app.callbacks

import app.collections.readonly.CollectionUtils
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import java.util.ArrayList

class TravelTokenMapper(private val kind: Int) : Function<Any, Any> {
    companion object {
        @JvmStatic
        val MAPPER: TravelTokenMapper = TravelTokenMapper(0)

        @JvmStatic
        val IGNORE_TOKENS: TravelTokenMapper = TravelTokenMapper(1)
    }

    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val d = p1 as ValueHolder<*>
                return let {
                    // The loading flag, items and error are read from the same holder
                    // independently. A loading or failed holder therefore still passes on whatever
                    // list get returns.
                    val z = d is LoadingState
                    val list = d.get() as List<*>?
                    val list1 = if (list != null) {
                        val iterable = list as Iterable<*>
                        // Presized from the input. Each model becomes an item carrying its type,
                        // its name and the model itself.
                        val list2 = ArrayList<TravelTokenTypeItem>(CollectionUtils.collectionSizeOrDefault(iterable, 10))
                        for (model in iterable as Iterable<TravelTokenTypeModel>)
                            list2.add(TravelTokenTypeItem(model.type, model.name, model))
                        list2
                    } else {
                        emptyList<TravelTokenTypeItem>()
                    }
                    val e = ResourceStateUtil.exceptionOf(d)
                    ListViewState(z, list1, e)
                }
            }
            else -> {
                val model = p1 as TravelTokenListModel
                return let {
                    // The model is only cast, so any other input type throws. Downstream receives
                    // a Completable that completes at once.
                    CompletableEmpty.INSTANCE
                }
            }
        }
    }
}
