package app.parcel3

import app.ads.InterstitialGate
import app.ads.InterstitialPolicy
import app.ads.contracts.ActivityResultHandler
import io.reactivex.rxjava3.functions.Function

/**
 * One class for several small jobs, chosen by kind; payload is cast to the type that kind expects.
 * Kind 13 wraps a loaded interstitial so that InterstitialPolicy records when it is shown. The job
 * id callables (NextJobIdCallable, WorkCallable kind 0) read payload as the WorkDatabase.
 */
class TaskHandler(@JvmField val kind: Int, @JvmField val payload: Any?) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        13 -> InterstitialGate(value as ActivityResultHandler, payload as InterstitialPolicy)
        else -> throw IllegalStateException("TaskHandler kind $kind has no function")
    }
}
