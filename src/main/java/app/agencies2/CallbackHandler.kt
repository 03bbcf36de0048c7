/*
 * Routes many unrelated callbacks and RxJava operators through one class, choosing behaviour by
 * the integer kind and the untyped target it was built with. The apply method switches on kind to
 * run one transformation per branch: mapping load states, building account and ticket streams,
 * writing favourites, agencies and custom locations through Room DAOs, delaying refreshes,
 * querying WorkManager, and unpacking an icon zip. Most other methods cast target to the single
 * type they need, so each instance must be paired with a target of the matching type, or the cast
 * throws ClassCastException. The two constructor values are the only state, and neither changes
 * after construction.
 */
package app.agencies2

import accountstatus.AccountStatusMapper
import accountstatus.AccountStatusSource
import accountstatus.NoAccountState

import agencyroom.AgencyCustomLocationEntity
import agencyroom.AgencyDaoCall
import agencyroom.AgencyEntity
import agencyroom.AgencyRoomRepository

import agencysync.AgencySyncer

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.util.Log

import appconfig.AppConfig
import appconfig.ConfigProvider

import co.zenbevo.android.lib.account_api.impl.AccountManagerImpl
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.BrandingModel
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyDao
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.icon_api.impl.IconManagerImpl
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.notifications.impl.NotificationsManagerImpl
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.utils.tasks.toCompletable

import codecs.TicketCodecs

import common.TaggedAction
import app.dispatch5.DispatchTask

import connection.ConnectionManager
import connection.RequestDispatcher

import core.CompletionSignal
import core.HttpGetRequest
import core.MultiAction
import core.SettingsRequestClient

import crashreporting.CrashReporter

import errorlogging.ErrorLogger

import errorreports.ReportedError

import fallbacks.FallbackProvider

import favouritedata.FavouriteEntity

import futures.ResultCallback

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers

import loadstate.LoadState

import app.maps.listeners.MarkerClickListener

import maplisteners.MapItem
import maplisteners.MarkerListener

import mapmodel.MapMarker

import maprender.MarkerRenderer

import markdown.BlockSource

import messagerelay.MessageRelay

import workstatus.EncoderSession

import operatorrefresh.DelayedRefresh
import operatorrefresh.ImmediateRefresh
import operatorrefresh.RefreshRequest

import org.json.JSONObject

import pageindicator.PageIndicatorBinder

import pendingtasks.PendingResult
import com.google.android.gms.tasks.TaskCompletionSource
import pendingtasks.TaskContinuation

import pendingwork.PendingOperations

import placedata.PlaceEntity

import platformcompat.Api24Provider

import productdetails.NameComparator
import productdetails.ProductDetailsPresenter

import reporting.Closeables
import reporting.DeferredCall
import reporting.LogWriteTask

import settingsdata.Settings
import settingsdata.SettingsRequest

import shared.AgencyMappers
import shared.CompletedResults

import storage.StoreManagerImpl
import storage.store

import support.Nullables
import support.StateMapper
import support.TaggedLog

import taskevents.TaskSuccessListener

import markdown.ParagraphSource

import ticketfilters.TicketListFunction

import ticketstate.ActiveTicketObserver

import ticketstatus.TicketStatus

import ticketwork.TicketWorkScheduler
import ticketwork.WorkInfoListMapper

import travel.nornerio.app.R
import travel.nornerio.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment
import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment.ErrorButtonIntent
import travel.nornerio.app.activities.purchase.operatorList.common.OperatorListContentFragment
import travel.nornerio.app.utils.tickets.notifications.NornerioTicketNotificationWorker

import variantdetails.CodeDisplayMode
import variantdetails.VariantActivationPresenter
import variantdetails.VariantProductPresenter

import vehiclepolling.VehiclePollingPresenter

import waiting.Waiter

import settingsdata.SettingsController
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture

import workstatus.QueuedRequest
import workstatus.RequestQueue
import workstatus.StatusListener
import workstatus.WorkStatusQuery

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.time.Clock
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * kind selects the branch inside apply; target is cast without checks to whatever type that branch
 * or the invoked interface method expects.
 */
class CallbackHandler(val kind: Int, val target: Any?) :
    Function<Any, Any>,
    Predicate<Any>,
    MarkerClickListener,
    TaskSuccessListener<Any?>,
    TaskContinuation<Any?, Any?>,
    ResultCallback<Any?>,
    StatusListener {

    /**
     * Supplies a target when none is given: kind 26 gets an Api24Provider on API 24 and above and
     * FallbackProvider(9) below it, and every other kind gets a new ErrorLogger, the type
     * logNonFatal casts target to.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 26) {
            if (Build.VERSION.SDK_INT >= 24) Api24Provider() else FallbackProvider(9)
        } else {
            ErrorLogger()
        },
    )


    /**
     * Logs the failure together with its throwable first, then terminates the encoder session held
     * in target at once rather than letting it wind down.
     */
    override fun onConfigurationFailed(e: Throwable)
    {
        TaggedLog.error("VideoEncoderSession", "VideoEncoder configuration failed.", e)
        (target as EncoderSession).terminateNow()
    }


    /**
     * Looks up the map item cached for the tapped marker and hands it to every registered marker
     * listener. Returns true only when renderer.events exists, so with no event holder nothing
     * runs and the click is reported as unhandled. A marker missing from the cache reaches
     * listeners as null. Because the listener set is a CopyOnWriteArraySet, iteration works on a
     * snapshot even if listeners are added or removed during dispatch.
     */
    override fun dispatchSelection(recentPlaces: MapMarker): Boolean
    {
        var z = false
        val renderer = target as MarkerRenderer

        val placeSelectListener = renderer.events
        if (placeSelectListener != null)
        {
            val selectedPlaces = (renderer.markerCache.itemsByMarker as HashMap<*, *>)[recentPlaces] as MapItem?
            val listeners = placeSelectListener.listeners as CopyOnWriteArraySet<MarkerListener>
            listeners.forEach {
                it.onMarkerSelected(selectedPlaces)
            }
            z = true
        }
        return z
    }


    /**
     * The expected type of t depends on kind, and a mismatched pair throws ClassCastException. Any
     * kind without its own branch falls to the last branch, which treats t as a zip file.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> return StateMapper.mapData(
                (t as LoadState),
                OperatorListFilter((target as OperatorListViewModel), 2)
            )
            2 -> {
                val source = target as AccountStatusSource
                // When an account is present, observeUserChanges is subscribed three times and
                // merged, each copy through a different mapper, so one user change can produce
                // several emissions. Without an account a single NoAccountState is emitted and the
                // stream completes.
                return when (t as Boolean) {
                    true -> {
                        val first = (source.accountManager as AccountManagerImpl).observeUserChanges()
                            .map(AccountStatusMapper(source, 1))
                        val accountManager = source.accountManager as AccountManagerImpl
                        Observable.merge(
                            first,
                            accountManager.observeUserChanges().map(TaggedAction(12, source)),
                            accountManager.observeUserChanges().map(AccountStatusMapper(source, 0)),
                        )
                    }
                    false -> Observable.just(NoAccountState)
                }
            }
            3 -> {
                val favourite = t as FavouriteEntity
                val dao = (target as ZenbeVoFavouritesRoomStore).favouriteDao()
                // Nothing is written when apply returns; the DAO call runs only once the returned
                // Completable is subscribed.
                return Completable.fromCallable(DeferredCall(3, dao, favourite, false))
            }
            5 -> {
                val request = t as RefreshRequest
                // DelayedRefresh is re-emitted after the configured refreshDelayMillis on the
                // computation scheduler. The delay is read when apply runs, so a config change
                // affects only later requests. ImmediateRefresh passes straight through, and any
                // other value throws.
                return when (request) {
                    DelayedRefresh -> Observable.just(request).delay(
                        ((target as OperatorListContentFragment).configProvider as ConfigProvider)
                            .current().refreshDelayMillis(),
                        TimeUnit.MILLISECONDS,
                        Schedulers.computation(),
                    )
                    ImmediateRefresh -> Observable.just(request)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                // The notifications manager's messaging instance is the app's one.
                val fcmToken = com.google.firebase.messaging.FirebaseMessaging.getInstance()
                // With no token, an already completed result is returned and no thread is
                // started. Otherwise Firebase runs the deletion on its network executor.
                val deleteTokenTask: PendingResult<Void?> = fcmToken.deleteToken()
                // Converts the pending token deletion into the Completable handed back to the Rx
                // chain; t is not used in this branch.
                return deleteTokenTask.toCompletable()
            }
            10 -> {
                val tickets = t as List<*>
                // The status query is posted to WorkManager's serial executor, so it runs in order
                // with WorkManager's own tasks. Single.fromFuture then blocks whichever thread
                // subscribes until the future is set. The result is mapped to work info and
                // combined with the incoming tickets by TicketListFunction.
                val workManager = WorkManagerImpl.getInstance((target as TicketWorkScheduler).context)
                val statusQuery = WorkStatusQuery(workManager)
                workManager.workTaskExecutor.serialTaskExecutor.execute(statusQuery)
                val future = statusQuery.future as SettableFuture<*>
                return Single.fromFuture(future)
                    .map(WorkInfoListMapper)
                    .map(TicketListFunction(tickets, 2))
            }
            11 -> {
                val ticket = t as TicketModel
                val worker = target as NornerioTicketNotificationWorker
                // Each products emission is flat-mapped with DispatchTask(21, ticket).
                // firstOrError keeps only the first resulting value and fails if the stream
                // completes empty, and MultiAction then combines that value with the worker and
                // ticket.
                val observable = worker.productsRepository.observeProducts(null).flatMap(DispatchTask(21, ticket) as Function<Any, Observable<Any>>)
                return observable.firstOrError().map(MultiAction(13, worker, ticket, false))
            }
            // t is ignored; the presenter's stored product is returned as is.
            15 -> {
                return (target as ProductDetailsPresenter).storedProduct
            }
            16 -> {
                val products = t as List<ProductModel>
                // Collects the categories of all products, treating a null list as empty, drops
                // equal duplicates and sorts case-insensitively with NameComparator. For example,
                // products with categories [B, A] and [A] give [A, B]. The original list is
                // returned unchanged alongside.
                val categories = products
                    .flatMap { it.categories ?: emptyList() }
                    .distinct()
                    .sortedWith(NameComparator(String.CASE_INSENSITIVE_ORDER, 0))
                return Pair(products, categories)
            }
            // t is ignored, exactly as in the kind 15 branch.
            18 -> {
                return (target as VariantProductPresenter).storedProduct
            }
            // The rect passes through untouched, paired with ALTERNATE for products needing manual
            // activation and STANDARD for every other activation type.
            19 -> (t as Rect).let { fakeRect ->
                val storedVariant = (target as VariantActivationPresenter).storedVariant
                return Pair(
                    first = when (storedVariant.variant.product.activationType) {
                        ActivationType.ManualActivation -> CodeDisplayMode.ALTERNATE
                        else -> CodeDisplayMode.STANDARD
                    },
                    second = fakeRect
                )
            }
            20 -> {
                val presenter = target as VehiclePollingPresenter
                val ticks = presenter.refreshTicks
                // t chooses the enabled or disabled refresh interval, re-read from config on each
                // call. throttleFirst lets one tick through and then drops ticks for that many
                // seconds. With 30 seconds, ticks at 0, 10, 25 and 31 seconds pass only those at 0
                // and 31.
                val seconds = when (t as Boolean) {
                    true -> ((presenter.config() as AppConfig).enabledRefreshSeconds as Number).toLong()
                    false -> ((presenter.config() as AppConfig).disabledRefreshSeconds as Number).toLong()
                }
                return ticks.throttleFirst(seconds, TimeUnit.SECONDS)
            }
            22 -> {
                // t is ignored. A null or differently typed tag on the error button fails the
                // cast.
                val tag = (target as NearbyVehicleListFragment).binding.errorView.button.tag
                return tag as ErrorButtonIntent
            }
            23 -> {
                // When true, ticket store changes are merged with changes to the last_used_ticket
                // key of the user store, each deduplicated so consecutive equal values are
                // dropped. When false a single Unit is emitted.
                when (t as Boolean) {
                    true -> {
                        val observer = target as ActiveTicketObserver
                        return Observable.merge(
                            observer.ticketStore.observe().distinctUntilChanged(),
                            (observer.storeManager as StoreManagerImpl)
                                .store(StoreManager.StoreType.USER)
                                .observe("last_used_ticket", TicketCodecs.LAST_USED_TICKET).distinctUntilChanged()
                        )
                    }
                    false -> return Observable.just(Unit)
                }
            }
            24 -> {
                // Converts each place entity in list order through the places store.
                val places = t as List<PlaceEntity>
                return places.map { place ->
                    (target as ZenbeVoPlacesRoomStore).toPlaceModel(place)
                }
            }
            27 -> {
                // Turns the agency list into Room entities and chains the writes. The returned
                // Single emits the original t only after the whole chain completes, and any failed
                // step is passed on as an error instead.
                val agencies = t as List<AgencyModel>
                val repository = (target as AgencySyncer).repository as AgencyRoomRepository
                val dao: AgencyDao = repository.database.agencyDao()

                // The list index becomes the stored position, preserving the incoming order. The
                // clock is read once per agency, so timestamps in one batch can differ slightly.
                val inMemoryAgencies = agencies.mapIndexed { index, agencyModel ->
                    val millis = repository.clock.millis()
                    val branding: BrandingModel = agencyModel.branding
                    val presences = agencyModel.presences.map { presence ->
                        val typeCode = AgencyMappers.presenceTypeCode(presence.type)
                        // Nature ordinals 0 to 9 are stored unchanged; any other ordinal throws.
                        val natureCode = when (val ordinal = presence.nature.ordinal) {
                            in 0..9 -> ordinal
                            else -> throw NoWhenBranchMatchedException()
                        }
                        PresenceModelRoom(typeCode, natureCode, presence.value, presence.label)
                    }
                    val location = agencyModel.location?.let {
                        AgencyLocationModelRoom(it.latitude, it.longitude)
                    }
                    val customLinks = agencyModel.customLinks.map { AgencyMappers.toRoom(it) }
                    val links = agencyModel.links.map { link ->
                        AgencyLinkModelRoom(link.id, link.title, link.url)
                    }
                    AgencyEntity(
                        agencyModel.id,
                        agencyModel.name,
                        branding.logoUrl,
                        branding.iconUrl,
                        branding.primaryColour,
                        branding.secondaryColour,
                        branding.textColour,
                        branding.backgroundColour,
                        branding.accentColour,
                        presences,
                        agencyModel.shortName,
                        agencyModel.description,
                        agencyModel.websiteUrl,
                        agencyModel.phoneNumber,
                        agencyModel.email,
                        location,
                        customLinks,
                        links,
                        index,
                        millis,
                    )
                }

                // Writes run in this order: insert agencies, the call with the current agency ids,
                // insert custom locations, then the call with the custom location ids. andThen
                // starts each step only after the previous one completes, and a failure skips the
                // remaining steps.
                val insertAgencies = Completable.fromCallable(AgencyDaoCall(dao, inMemoryAgencies, 2))

                val deleteOldAgencies = Completable.fromCallable(
                    AgencyDaoCall(agencies.map { it.id }, dao, 0)
                )

                val insertAll = insertAgencies.andThen(deleteOldAgencies)

                // Agencies whose customLocations is null add nothing, and flatten joins the rest
                // into one list. Two agencies with two and null locations give two entities.
                val flatteningThePlaces: List<AgencyCustomLocationEntity> = agencies.map { agencyModel ->
                    agencyModel.customLocations?.map { customLocation ->
                        val agencyId = agencyModel.id
                        // Validity bounds become epoch milliseconds; a missing bound stays null.
                        val validFrom = customLocation.validFrom?.toInstant()?.toEpochMilli()
                        val validUntil = customLocation.validUntil?.toInstant()?.toEpochMilli()
                        val customLinks = customLocation.customLinks?.map { link ->
                            CustomLinkModelRoom(link.type, link.title, link.url)
                        }
                        val position = customLocation.location
                        val icon = customLocation.icon
                        // Stop density is stored as 0, 1 or -1
                        val densityCode = icon?.density?.let { density ->
                            when (density.ordinal) {
                                0 -> 0
                                1 -> 1
                                2 -> -1
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        AgencyCustomLocationEntity(
                            customLocation.id,
                            agencyId,
                            customLocation.name,
                            customLocation.description,
                            customLocation.address,
                            validFrom,
                            validUntil,
                            customLinks,
                            position.latitude,
                            position.longitude,
                            icon?.name,
                            icon?.colour,
                            icon?.url,
                            densityCode,
                            customLocation.category,
                            customLocation.reference,
                        )
                    } ?: emptyList()
                }.flatten()

                val insertPlaces = Completable.fromCallable(AgencyDaoCall(dao, flatteningThePlaces, 3))

                val placesThenAgency = insertAll.andThen(insertPlaces)

                val deletePlaces = Completable.fromCallable(
                    AgencyDaoCall(flatteningThePlaces.map { it.id }, dao, 1)
                )

                val deleteAllAgencyPlaces = placesThenAgency.andThen(deletePlaces)

                // delaySubscription subscribes to the write chain first and subscribes to
                // Single.just(t) only after the chain completes.
                return Single.just(t).delaySubscription(deleteAllAgencyPlaces)
            }
            28 -> {
                // Counts tickets that are active and not expired by the target clock. Missing data
                // or a missing ticket list gives a null count, which is wrapped. Three tickets,
                // one active and valid, one active but expired and one inactive, give 1.
                val state = t as LoadState
                val ticketList = state.data as TicketListModel?
                val activeCount = ticketList?.tickets?.count { ticket ->
                    TicketStatus.isActive(ticket) && !TicketStatus.isExpired(ticket, target as Clock)
                }
                return Nullables.wrap(activeCount)
            }
            else -> {
                // Every entry is extracted into the icons folder under noBackupFilesDir until
                // nextEntry returns null. use closes the stream even when extraction throws, and
                // the IOException still propagates. The same file is returned so the chain can
                // continue with it.
                val zipFile = t as File
                val iconManager = target as IconManagerImpl
                val iconsDir = File(iconManager.context.noBackupFilesDir, "icons")
                ZipInputStream(FileInputStream(zipFile)).use { zip ->
                    while (true) {
                        val nextEntry = zip.nextEntry ?: break
                        IconManagerImpl.extractEntry(iconsDir, zip, nextEntry)
                    }
                }
                return zipFile
            }
        }
    }

    /**
     * Returns the paragraph's own content buffer, not a copy, so edits by the caller change the
     * source. Non-paragraph sources and empty buffers give null.
     */
    fun getTextBuffer(): StringBuilder? {
        val source = target as BlockSource
        if (source is ParagraphSource) {
            val buffer = source.content
            if (buffer.length == 0) {
                return null
            }
            return buffer
        }
        return null
    }

    /**
     * The result is stored before any waiter resumes, so each resumed waiter can read it. Waiters
     * resume in list order, after which the list is cleared and current is dropped.
     */
    fun cancelPending(cancelledBy: CompletionSignal) {
        val fluxerOperator = (target as PendingOperations)
        fluxerOperator.result = cancelledBy
        for (subscription in (fluxerOperator.waiters as LinkedList<Waiter>)) {
            subscription.resume()
        }
        (fluxerOperator.waiters as LinkedList<Waiter>).clear()
        fluxerOperator.current = null
    }

    /**
     * Under the gate's lock the gate is marked not busy and the queue head is read, but not
     * removed here. The dispatch itself happens after the lock is released, so it does not hold up
     * other threads waiting on the gate.
     */
    override fun onTaskComplete(task: Any?) {
        val taskCompletionHandler = (target as ConnectionManager).gate
        val queued = synchronized(taskCompletionHandler) {
            taskCompletionHandler.busy = false
            (taskCompletionHandler.queue as RequestQueue).head as QueuedRequest?
        }
        if (queued != null) {
            (taskCompletionHandler.dispatcher as RequestDispatcher).dispatch(queued, 2441)
        }
    }

    /**
     * The enabled check and the send happen under the relay's lock, so another holder of the lock
     * cannot change enabled between them.
     */
    fun sendMessageIfEnabled() {
        synchronized((target as MessageRelay).lock) {
            (target).also {
                if (it.enabled) {
                    (it.handler as Handler).obtainMessage(R.id.id_on_site_stop_mode).sendToTarget()
                }
            }
        }
    }

    /**
     * The message is the error's description, a colon and its details, and it is stamped with the
     * milliseconds since the reporter core started. The write runs on the controller's worker, so
     * the caller does not wait for it.
     */
    fun logNonFatal(error: ReportedError) {
        val errorLogger = target as ErrorLogger
        val description = errorLogger.describe(error)
        val reporter = CrashReporter.getInstance()
        val message = description + ": " + error.details
        val core = reporter.core
        val elapsedMillis = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        controller.worker.execute(LogWriteTask(controller, elapsedMillis, message))
    }

    // Nothing to do on success.
    override fun onSuccess(ticket: Any?) {
    }

    /**
     * Requests settings over HTTP and parses the response. An IOException is logged and yields
     * null, which leaves the cache, preferences and current settings untouched. The returned
     * result is always already completed with null, whether or not fetching succeeded.
     */
    override fun fetchSettings(args: Any?): PendingResult<Any?> {
        val settingsController = target as SettingsController
        val client = settingsController.client as SettingsRequestClient
        val request = settingsController.request as SettingsRequest
        val url = client.url as String
        var writer: FileWriter? = null
        val settingsJson: JSONObject? = try {
            val queryParams = SettingsRequestClient.queryParamsFor(request)
            val httpGet = HttpGetRequest(url, queryParams)
            val headers = httpGet.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/19.0.3"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
            SettingsRequestClient.applyHeaders(httpGet, request)
            val requestMessage = "Requesting settings from $url"
            // Levels 3 and 2 are the Log DEBUG and VERBOSE priorities, so these lines appear only
            // when the tag is enabled at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null)
            }
            val paramsMessage = "Settings query params were: $queryParams"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null)
            }
            client.parseResponse(httpGet.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            null
        }
        if (settingsJson != null) {
            val cachedSettingsResponse: Settings = settingsController.parser.parseSettings(settingsJson)
            val expiresAt = cachedSettingsResponse.expiresAtMillis
            val cacheStore = settingsController.cacheStore as TaggedAction
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added before writing so the cached copy carries its own expiry. A
                // failed write is logged and does not stop the updates below, and the writer is
                // closed whatever happened.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cacheStore.value as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                Closeables.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings(settingsJson, "Loaded settings: ")
            val instanceId = request.instanceId
            // Mode 0 opens private preferences, and apply saves the instance id asynchronously.
            val editor = settingsController.context.getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            // Stores the new settings first, then completes the settings task with the same object
            // for anyone waiting on it.
            settingsController.settings.set(cachedSettingsResponse)
            (settingsController.settingsTask.get() as TaskCompletionSource<Any?>).setResult(cachedSettingsResponse)
        }
        return CompletedResults.of(null)
    }

    /**
     * True only when position lies in the inclusive range from bounds.start() to lastPosition();
     * with no adapter it is false. With start 0 and last position 4, position 4 passes and 5
     * fails.
     */
    override fun test(t: Any): Boolean {
        val position = (t as Number).toInt()
        val adapter = (target as PageIndicatorBinder).pagedView.adapter
        var z = false
        if (adapter != null) {
            val first = adapter.bounds.start()
            if (position <= adapter.lastPosition() && first <= position) {
                z = true
            }
        }
        return z
    }
}
