package stoplist.state

import app.auth.ByteSource
import app.gift.DeferredAction
import map.BoundingBox
import map.StopRepository
import app.resource.Success
import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import stops.SearchArea
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class StopListRepository constructor(
  val api: TransitStopSource,
) : StopRepository {
  val requests: BehaviorSubject<Any> = BehaviorSubject.create()

  /** The map's areas to list stops for: [requests], as the map writes them. */
  val bounds: BehaviorSubject<Any> get() = requests
  /**
   * Starts as an empty success, so new subscribers always get a value and the first request can
   * emit a loading state.
   */
  override val states: BehaviorSubject<Any> = BehaviorSubject.createDefault(Success(TransitStopListModel(emptyList())))

  init {
    // Each incoming request is turned into the stop list states it produces
    requests
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .doOnNext(StopListSubscriber(this, 0))
      .switchMap(ByteSource(api, 7, this))
      .subscribe(states)
  }

  /**
   * The stops stored for the area first (a loading state, for a box), then the network's answer (a
   * success, or a failure), which is stored.
   */
  override fun statesFor(area: Any): Observable<Any> {
    area as SearchArea
    val stored: Observable<Any> = if (area is BoundingBox) {
      api.dataSource.queryStopsWithin(area)
        .map(StopListStateMapper.TO_LOADED_EVENT)
        .doOnSuccess(StopListSubscriber(this, 2))
        .toObservable()
        .onErrorResumeNext { Observable.empty() }
    } else {
      Observable.empty()
    }
    val fetched: Observable<Any> = api.requestStops(api.stopApi, area)
      .map(StopListStateMapper.TO_READY_STATE)
      .onErrorResumeNext { StopListStateMapper.TO_ERROR_STATE.apply(it) as Single<Any> }
      .doOnSuccess(if (area is BoundingBox) StopListNetworkSubscriber(this, api, area) else StopListSubscriber(this, 1))
      .toObservable()
    return Observable.concat(stored, fetched)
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
      .doOnComplete(DeferredAction(this, 6, stops))
      .subscribe({}, {})
      .addTo(api.disposables)
  }
}
