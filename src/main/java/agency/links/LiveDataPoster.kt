/*
 * Posts incoming items to a MutableLiveData, with the handling chosen by kind.
 */
package agency.links

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.activities.main.travel.map.TransitStopsState

@Suppress("UNCHECKED_CAST")
class LiveDataPoster<T>(val liveData: MutableLiveData<T>, val kind: Int) : Consumer<Any> {

    override fun accept(item: Any) {
        when (kind) {
            // Kind 0 posts only a LinksUpdate's links and drops any other EmptyValue.
            0 -> {
                val value = item as EmptyValue
                if (value is LinksUpdate) {
                    liveData.postValue(value.links as T)
                }
            }
            else -> {
                // Any other kind expects a TransitStopsState; a different item makes this cast
                // throw.
                val state = item as TransitStopsState
                liveData.postValue(state as T)
            }
        }
    }
}
