/*
 * Routes PelmeTorViewModel stream results by kind. Kinds 0 and 1 post view states to LiveData.
 * Kind 2 turns an error into a Failure, and any other kind wraps token type items in Success; both
 * go to tokenStateSubject.
 */
package app.callbacks

import app.resource.Failure
import app.resource.Success
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel

class TravelTokenCallbacks(private val owner: PelmeTorViewModel,
                           private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val d = p1 as EditingViewState
                let { owner.tokenListState.postValue(d) }
            }
            1 -> {
                val h = p1 as ListViewState
                let { owner.tokenTypesState.postValue(h) }
            }
            2 -> {
                val e = p1 as Throwable
                // Keep the last known data and attach the error to it
                owner.tokenStateSubject.value?.let {
                    owner.tokenStateSubject.onNext(Failure(it.get(), e))
                }
            }
            else -> {
                val model = p1 as TravelTokenTypeListModel
                let {
                    val c = Success(model.items)
                    owner.tokenStateSubject.onNext(c)
                }
            }
        }
    }
}
