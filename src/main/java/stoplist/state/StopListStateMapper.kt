/*
 * Turns stop lists or errors into result states for Rx map steps, with kind picking the mapping.
 * The companion holds one shared instance per kind. Kinds 0, 2 and 4 all wrap the list in Success.
 */
package stoplist.state

import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class StopListStateMapper(val kind: Int) : Function<Any, Any> {
  companion object {
    val TO_READY_STATE = StopListStateMapper(0)
    val TO_ERROR_STATE = StopListStateMapper(1)
    val TO_LOADING_STATE = StopListStateMapper(2)
    val TO_LOADED_EVENT = StopListStateMapper(3)
    val TO_FALLBACK_STATE = StopListStateMapper(4)
  }

  override fun apply(it: Any): Any {
    return when (kind) {
      0 -> {
        it as TransitStopListModel
        Success(it)
      }
      1 -> {
        it as Throwable
        // Returns a Single, not a state, so StopListRepository.statesFor can use it inside
        // onErrorResumeNext to turn a failed request into one Failure emission.
        Single.just(Failure<TransitStopListModel>(error = it))
      }
      2 -> {
        it as TransitStopListModel
        Success(it)
      }
      3 -> {
        it as TransitStopListModel
        // Kind 3 wraps stored stops as LoadingState, so they show while the network request is
        // still running.
        LoadingState(it)
      }
      else -> {
        it as TransitStopListModel
        Success(it)
      }
    }
  }
}
