/*
 * Side-effect consumer for StopListRepository's Rx chains, with kind choosing the action. Kind 0
 * runs in doOnNext on each new request and pushes the current stop list back out as a loading
 * state. Kind 1 persists network results for areas that are not bounding boxes. Kind 2 logs how
 * many stops were read from the store, and any other kind logs a store count with a different
 * message.
 */
package stoplist.state

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import map.SearchArea
import app.resource.LoadingState
import app.resource.ValueHolder
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date

class StopListSubscriber(
  val owner: StopListRepository,
  val kind: Int,
) : Consumer<Any> {
  override fun accept(it: Any) {
    when (kind) {
      0 -> {
        // Emit a loading state carrying the last data so the client knows we're doing some work
        it as SearchArea
        // If states has no value yet, or the current holder has no stop list, nothing is emitted.
        val oldState = owner.states.value as ValueHolder<*>? ?: return
        val oldDataState = oldState.get() as TransitStopListModel? ?: return
        // Emits straight into states, so observers see the loading state before switchMap delivers
        // the new area's states.
        owner.states.onNext(LoadingState(oldDataState))
      }
      1 -> {
        it as ValueHolder<*>
        val result = it.get() as TransitStopListModel? ?: return
        // A null query is passed because this kind handles only areas that are not bounding boxes.
        owner.persist(result, null)
      }
      2 -> {
        it as ValueHolder<*>
        val ownerClass = ClassResolver.classOf(owner)
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
          // Pick the calling frame for the log entry
          val elements = AppHelpers.captureStackTrace("stackTrace")
          // The frame is chosen the same way in each logging branch: index 4, else the last frame,
          // else none.
          val element = when {
            elements.isEmpty() -> null
            elements.size <= 4 -> elements[elements.size - 1]
            else -> elements[4]
          }
          // The message says "cached" to tell store reads from the statesFor path apart from the
          // network log.
          val message = "=== Obtained cached markers from store -> ${(it.get() as TransitStopListModel?)?.stops?.size}"
          Logger2.log(
            LogMessage(
              message,
              level,
              Date(),
              Thread.currentThread().id,
              Thread.currentThread().name,
              null,
              null,
              ownerClass,
              element?.methodName ?: "n/a",
              element?.lineNumber ?: -1,
            )
          )
        }
      }
      else -> {
        it as ValueHolder<*>
        val ownerClass = ClassResolver.classOf(owner)
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
          // Pick the calling frame for the log entry
          val elements = AppHelpers.captureStackTrace("stackTrace")
          val element = when {
            elements.isEmpty() -> null
            elements.size <= 4 -> elements[elements.size - 1]
            else -> elements[4]
          }
          val message = "=== Obtained markers from store -> ${(it.get() as TransitStopListModel?)?.stops?.size}"
          Logger2.log(
            LogMessage(
              message,
              level,
              Date(),
              Thread.currentThread().id,
              Thread.currentThread().name,
              null,
              null,
              ownerClass,
              element?.methodName ?: "n/a",
              element?.lineNumber ?: -1,
            )
          )
        }
      }
    }
  }
}
