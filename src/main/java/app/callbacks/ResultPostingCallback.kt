/*
 * Wraps each callback value according to kind and posts it to the live data. Kinds 0 to 2 expect a
 * Throwable and post a failure, and any other kind expects an ActivationInfoModel and posts a
 * Success. A mismatch throws ClassCastException.
 */
package app.callbacks

import androidx.lifecycle.MutableLiveData
import app.resource.Failure
import app.resource.Success
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel

public class ResultPostingCallback(
    private val liveData: MutableLiveData<*>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The posted value type depends on the kind, so the live data is used untyped
        val target = liveData as MutableLiveData<Any?>
        when (kind) {
            0 -> {
                // Kind 0 posts a Kotlin Result, while kinds 1 and 2 post the app's Failure.
                target.postValue(Result.failure<Any?>(value as Throwable))
            }
            1 -> {
                target.postValue(Failure(null, value as Throwable))
            }
            2 -> {
                target.postValue(Failure(null, value as Throwable))
            }
            else -> {
                target.postValue(Success(value as ActivationInfoModel))
            }
        }
    }
}
