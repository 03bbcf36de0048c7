/*
 * Boots the app process: onCreate sets up error handling, starts Firebase, Koin, Maps, remote
 * config, account watching, shortcuts, ticket notifications and the startup tasks, in that order.
 * Most collaborators sit behind synchronized lazy holders built by injector objects, so each is
 * created on its first .value read and then shared. The two component holders back the config
 * reads used during start-up. Firebase is initialized before Analytics and Crashlytics are
 * fetched, and the Rx error handler is installed before any subscription here.
 */
package travel.nornerio.app.client

import account.AccountCallback
import android.app.Application
import android.provider.Settings
import com.google.firebase.FirebaseApp
import app.callbacks.SwitchCallback
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager as AccountServiceImpl
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporting
import co.zenbevo.android.lib.notifications.impl.NotificationChannelsImpl
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.MapsInitializer as MapsSetup
import com.google.firebase.analytics.FirebaseAnalytics
import components.AppComponentsInitializer
import components.AppComponents
import app.config2.ServiceLocator
import org.koin.core.Koin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util2.KoinGlobals
import host.ApplicationHost
import androidx.work.Configuration
import debug.DebugPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import listeners.ListenerRegistry
import listeners2.DispatchingCallback
import mappers.SingleMapper
import modules.ModuleLoader
import org.koin.core.context.GlobalContext
import providers.ComponentProvider
import app.remoteconfig.RemoteConfigSource
import app.nornerio.callbacks.LambdaRouter
import app.util3.ObservableCombiner
import rxdogtag2.RxDogTag
import rxerrors.ConsumerAdapter
import app.config4.RemoteConfigSettings
import settings.SettingsProvider
import app.ui.shortcuts.PurchaseEventHandler
import tickets.NotificationMapper
import ticketnotifications.TicketNotificationCallback
import travel.nornerio.app.AbstractNornerioApplicationInjector1
import travel.nornerio.app.AbstractNornerioApplicationInjector2
import travel.nornerio.app.AbstractNornerioApplicationInjector3
import travel.nornerio.app.AbstractNornerioApplicationInjector4
import travel.nornerio.app.AbstractNornerioApplicationInjector5
import travel.nornerio.app.AbstractNornerioApplicationInjector6
import travel.nornerio.app.AbstractNornerioApplicationInjector7
import travel.nornerio.app.AbstractNornerioApplicationInjector8
import travel.nornerio.app.AbstractNornerioApplicationInjector9
import travel.nornerio.app.usecase.ticketingType.TicketingTypeStore as TicketingTypeUseCase
import android.content.SharedPreferences

open class NornerioApplication : Application(), KoinComponent, ApplicationHost, ComponentProvider, Configuration.Provider {

    /**
     * Each holder runs its injector once, on the first .value read from any thread; later reads
     * return the same instance.
     */
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector8(this))
    val componentCallbacks = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector2(this))
    val settingsBridge = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector3(this))

    init {
        // Created but never read
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector4(this))
    }

    val accountController = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector5(this))
    val notificationChannels = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector6(this))
    val startupTasks = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector1(this))
    val preferencesHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector7(this))
    val lifecycleHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AbstractNornerioApplicationInjector9(this))
    /**
     * Plain lazy is synchronized too; AppComponentsInitializer picks what to build from its second
     * argument.
     */
    val appComponents = lazy(AppComponentsInitializer(this, 0))
    val secondaryComponent = lazy(AppComponentsInitializer(this, 1))

    /** WorkManager starts on demand with the app's configuration from Koin (DebugPreferences: the Koin worker factory). */
    override val workManagerConfiguration: Configuration get() = get<DebugPreferences>()

    /**
     * The cast throws ClassCastException if the initializer yields anything other than
     * AppComponents.
     */
    fun components(): AppComponents = appComponents.value as AppComponents

    /** The config provider (AppComponentFactory index 0) and the objects config (index 1), as the start reads them. */
    val configProvider: AppComponents get() = components()
    val objectsConfig: ServiceLocator get() = secondaryComponent.value as ServiceLocator

    /**
     * Called once from onCreate, after Crashlytics and before any Koin-backed reads in this class.
     */
    fun startDependencyInjection() {
        val moduleLoader = ModuleLoader(16, this)
        // startKoin holds one lock for the null check and the assignment, so only the first caller
        // starts a container and any later call throws KoinApplicationAlreadyStartedException. The global
        // is set before the modules load, so if loading throws it stays set and a second attempt
        // throws instead of retrying. Modules load and eager instances are created while the lock
        // is still held.
        GlobalContext.startKoin(moduleLoader)
    }

    /**
     * Every KoinComponent get() in this class, including workManagerConfiguration, resolves
     * through this container.
     */
    final override fun getKoin(): Koin = KoinGlobals.getKoin()

    final override fun onCreate() {
        super.onCreate()
        // RxDogTag is installed first so errors raised by later subscriptions carry their
        // subscribe-site trace.
        RxDogTag.install()
        val errorHandler = CrashReporting.defaultErrorHandler(this)
        // Routes Rx errors that have no subscriber left to receive them into the crash reporting
        // handler instead of the default handler.
        RxJavaPlugins.setErrorHandler(ConsumerAdapter(4, errorHandler))
        FirebaseApp.initializeApp(this)

        // Configure Firebase Analytics
        FirebaseAnalytics.getInstance(this).apply {
            // Firebase Test Lab devices report "true" for this system setting; there collection is
            // off, while on a normal device the lookup gives null, null != "true", and collection
            // is on.
            val shouldEnableCollection = Settings.System.getString(
                this@NornerioApplication.contentResolver,
                "firebase.test.lab"
            ) != "true"
            setAnalyticsCollectionEnabled(shouldEnableCollection)
        }

        // Enable crash report collection and persist the setting
        val crashClient = FirebaseCrashlytics.getInstance()
        components().getConfig()
        // Crashlytics' own setter does what was inlined here: it clears the manifest flag, sets
        // the in-memory override, persists "firebase_crashlytics_collection_enabled" with apply()
        // and resolves the collection-enabled task once.
        crashClient.setCrashlyticsCollectionEnabled(true)
        components().getConfig()
        ListenerRegistry.register(LambdaRouter(13))

        // Koin starts only after Firebase and the error handler are ready.
        startDependencyInjection()

        // Pick the map renderer from the remote settings
        val settings = (components().clientConfig as SettingsProvider).config
        // Example: mapLegacyRenderer true gives LEGACY; false gives LATEST.
        val useLegacyRenderer = if (settings.mapLegacyRenderer) {
            true
        } else {
            components().getConfig()
            false
        }
        val renderer = if (useLegacyRenderer) {
            MapsInitializer.Renderer.LEGACY
        } else {
            MapsInitializer.Renderer.LATEST
        }
        // The renderer choice has to reach MapsInitializer before any map is created to take
        // effect.
        MapsSetup.initialize(this, renderer, DispatchingCallback(7, this))

        // Asks each remote config source to refresh at launch.
        for (store in (components().clientConfig as RemoteConfigSource).sources) {
            store.refresh()
        }

        // The registered callbacks receive configuration and memory events for the life of the
        // process.
        registerComponentCallbacks(componentCallbacks.value)

        // firstOrError takes only the first user emission and errors if the stream completes
        // empty; the outcome goes to the error or success callback, and the disposable is held by
        // the controller.
        val controller = accountController.value
        (controller.dataStore as AccountServiceImpl).observeUserChanges()
            .firstOrError()
            .flatMap(SingleMapper(17, controller))
            .subscribeBy(
                onError = AccountCallback(controller, 0),
                onSuccess = AccountCallback(controller, 1),
            )
            .addTo(controller.disposables)

        // Reading the value forces the analytics object to be built now rather than on first use.
        analytics.value

        val bridge = settingsBridge.value as PurchaseEventHandler
        val bridgeSettings = (bridge.appConfig as SettingsProvider).config
        // Pushes the current shortcuts flag into the subject once at start.
        bridge.flagSubject.onNext(bridgeSettings.appShortcutsEnabled)

        // Register the ticket notification channels and keep reminders in sync
        val notificationService = notificationChannels.value
        val context = notificationService.context
        // The group is created first so the reminders channel below can name
        // "channel_group_tickets" as its group.
        val groupName = context.getString(2132019098)
        (notificationService.notificationChannels as NotificationChannelsImpl)
            .createChannelGroup("channel_group_tickets", groupName, null)
        val channelName = context.getString(2132018257)
        val channelDescription = context.getString(2132018253)
        (notificationService.notificationChannels as NotificationChannelsImpl)
            .createChannel("channel_ticket_reminders", channelName, channelDescription, "channel_group_tickets", 4)
        // Re-emits whenever the tickets or the selected ticketing type change, once both have
        // emitted; later steps run on the io scheduler, and an error ends the stream and goes to
        // the error callback.
        ObservableCombiner.combineLatest(
            notificationService.ticketRepository.observeTickets(),
            (notificationService.ticketingTypeUseCase as TicketingTypeUseCase).selectedType.hide(),
            SwitchCallback(2, notificationService),
        )
            .observeOn(Schedulers.io())
            .map(NotificationMapper.repurchaseFilter)
            .flatMapSingle(LambdaRouter(10, notificationService))
            .subscribeBy(
                onError = TicketNotificationCallback(notificationService, 0),
                onNext = TicketNotificationCallback(notificationService, 1),
            )
            .addTo(notificationService.compositeDisposable)

        // Run the startup tasks
        for (task in startupTasks.value.listeners) {
            // Tasks start in list order, last in onCreate, so everything set up above is ready for
            // them.
            task.start()
        }
    }

    /**
     * Android calls onTerminate only in emulated environments, not on production devices.
     */
    final override fun onTerminate() {
        // Clear the registered listeners
        synchronized(ListenerRegistry) {
            // The registry is cleared while holding its monitor, so concurrent register calls that
            // synchronize on it cannot interleave.
            ListenerRegistry.entries.forEach { it.listener }
            ListenerRegistry.entries.clear()
        }

        super.onTerminate()
    }

    companion object {
        const val defaultFlag = 0
    }
}
