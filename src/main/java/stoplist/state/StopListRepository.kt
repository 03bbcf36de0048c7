package stoplist.state

import app.auth.ByteSource
import app.gift.DeferredAction
import map.BoundingBox
import map.StopRepository
import app.resource.Success
import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class StopListRepository constructor(
  val api: TransitStopSource,
) : StopRepository {
  val requests: BehaviorSubject<Any> = BehaviorSubject.create()
  /**
   * Starts as an empty success, so new subscribers always get a value and the first request can
   * emit a loading state.
   */
  val states: BehaviorSubject<Any> = BehaviorSubject.createDefault(Success(TransitStopListModel(emptyList())))

  init {
    // Each incoming request is turned into the stop list states it produces
    requests
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .doOnNext(StopListSubscriber(this, 0))
      .y(ByteSource(api, 7, this))
      .subscribe(states)
  }

  /**
   * The write's subscription is added to the api's disposables, so it lasts until those are
   * cleared.
   */
  fun persist(stops: TransitStopListModel, query: BoundingBox?) {
    // Write the stops off the calling thread
    (api.dataSource as ZenbeVoTransitStopRoomStore)
      .replaceStops(stops, query)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .c(DeferredAction(this, 6, stops))
      .subscribe()
      .addTo(api.disposables)
  }
}
