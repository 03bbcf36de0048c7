/*
 * Whatever value it receives, it pushes its fixed LoadState into the store's state subject.
 */
package app.agency

import io.reactivex.rxjava3.functions.Consumer

internal class StateEmitter(
  private val source: AgencyStore,
  private val state: LoadState
) : Consumer<Any> {

  override fun accept(t: Any) = source.state.onNext(state)
}
