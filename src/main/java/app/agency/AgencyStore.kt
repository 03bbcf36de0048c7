package app.agency

import agency.cache.AgencyView
import agency.cache.RoomModelMapper
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.impl.WorkManagerImpl
import app.location.AgencyContract
import app.location.LocationRepository
import app.location.LocationSyncContract
import app.location.RefreshContract
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.impl.ZenbeVoAgencyWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import javax.inject.Inject

/** Central point of truth for the agency state. */
public class AgencyStore @Inject internal constructor(
  private val source: AgencyApi,
  private val database: LocationRepository,
  internal val clock: Clock,
  sync: LocationSyncContract
) : AgencyContract, RefreshContract {

  init {
    // A request is enqueued under sync.workName once at construction; a null request enqueues
    // nothing.
    sync.oneTimeRequest(ZenbeVoAgencyWorker::class, null)?.let {
      WorkManagerImpl.getInstance(sync.appContext).enqueueUniquePeriodicWork(sync.workName, ExistingPeriodicWorkPolicy.UPDATE, it)
    }
  }

  /**
   * Starts as IdleState, so every new subscriber receives a current state.
   */
  internal val state = BehaviorSubject.createDefault<LoadState>(IdleState)
  private val disposables = CompositeDisposable()

  /** The subscriptions this store keeps; disposed together with it. */
  public val compositeDisposable: CompositeDisposable
    get() = disposables

  /** The agency cache this store writes (its Room database holds the agencies' custom locations). */
  public val databaseProvider: LocationRepository
    get() = database

  /** A fresh load of the agencies ([loadAgencies]), as an idle state asks for it. */
  public fun refresh(): Completable = loadAgencies()

  /**
   * State changes only re-emit the latest agency rows; nothing emits until both sources have
   * emitted.
   */
  public override fun observeAgencies(): Observable<List<AgencyModel>> = Observable.combineLatest(
    database.customLocationDao.agencyRows().map(RoomModelMapper.agencyViewMapper as Function<List<AgencyView>, List<AgencyModel>>),
    state,
    BiFunction { agencies: List<AgencyModel>, _: LoadState -> agencies }
  )

  /** Every agency, in the current load state; again on each change of the rows or the state. */
  public override fun observeAgencyStates(): Observable<ValueHolder<List<AgencyModel>>> =
    observeAgencies().switchMap { afterHeuristicOrSearch(it, Optional.empty()) }

  /**
   * The agencies whose name, display name or subtitle holds the query (ignoring case; all of
   * them for an empty query), as a resource in the current load state: loading while a load
   * runs, failed after a LoadError, loaded otherwise.
   */
  public fun afterHeuristicOrSearch(
    agencies: List<AgencyModel>,
    query: Optional<String>
  ): Observable<ValueHolder<List<AgencyModel>>> {
    val text = query.orElse("").trim()
    val found = if (text.isEmpty()) agencies else agencies.filter { agency ->
      listOfNotNull(agency.name, agency.displayName, agency.subtitle)
        .any { it.contains(text, ignoreCase = true) }
    }
    return Observable.just(
      when (val current = state.value) {
        is LoadingState -> app.resource.LoadingState(found)
        is LoadError -> Failure(found, current.cause)
        else -> Success(found)
      }
    )
  }

  /**
   * Failures become LoadError and are swallowed, so this always completes; LoadedState follows
   * only a successful database update.
   */
  public override fun loadAgencies(): Completable = source.loadAgencies()
    .subscribeOn(Schedulers.io())
    .observeOn(Schedulers.io())
    .map(AgencyExtractor)
    .doOnSubscribe(StateEmitter(this, LoadingState))
    .flatMap { database.updateAgencyEntities(it) }
    .doOnError { state.onNext(LoadError(it)) }
    .doOnSuccess(StateEmitter(this, LoadedState))
    .onErrorReturnItem(emptyList())
    .ignoreElement()
}
