/*
 * Hosts the main screen: a bottom navigation bar switches a view pager of tab fragments, with a
 * compose strip and a banner container stacked above the bar. onCreate wires things up in order:
 * navigator lifecycle, new-intent listeners, dialog actions, edge-to-edge insets, menu items and
 * tabs, LiveData observers, back handling and location updates, then widget and deep-link intents
 * and launch bookkeeping in preferences. Window insets flow through applyInsets, which works out a
 * bottom padding and offset and pushes them down the whole fragment tree. onResume refreshes the
 * tamper state, runs resume tasks, shows a prompt or binds the banner, and checks the installed
 * version against the session's minimum. Clock-drift tamper states drive a chain of keyed dialogs
 * whose buttons map back to callbacks through dialogActions.
 */
package travel.nornerio.app.activities.main

import androidx.activity.addCallback
import ads.BannerController
import ads.InterstitialController
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.currentComposer
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import app.ui.binding.MainScreenBinding
import app.codec.TamperReason.DETECTED as ClockDriftBlocked
import app.codec.TamperReason.SUSPECTED as ClockDriftWarning
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import co.zenbevo.android.lib.deep_links_firebase.FirebaseDeepLinkResolver
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.lazyDialogManager
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import co.zenbevo.android.lib.networking.error.NetworkErrors
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.security.impl.TamperCheckerImpl
import co.zenbevo.android.lib.security.model.TamperStateModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import app.deeplink.product.DeepLinkHandler
import deeplinks.DeepLinkHandlerImpl
import features.FeatureConfig
import features.FeatureConfigImpl
import fragments.FragmentListAdapter
import androidx.core.graphics.Insets as EdgeInsets
import androidx.core.view.MenuItemCompat
import androidx.core.view.children
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import helpers.PackageInfos
import app.util2.getString
import helpers.TamperWarnings
import helpers.Timestamps
import androidx.core.content.IntentCompat
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.time.Clock
import java.util.Optional
import java.util.concurrent.TimeUnit
import androidx.core.view.SoftwareKeyboardControllerCompat as KeyboardController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.UpdateCompleteListener
import legacyinsets.LegacyInsetsListener
import listeners.InsetsConsumer
import mainscreen.BottomInsetsAware
import app.main.FragmentCallbacks
import app.main.LayoutChangeListener
import mainscreen.LocationConsumer
import mainscreen.LocationMapper
import mainscreen.MainActivityCallback
import mainscreen.MainActivityFunction
import mainscreen.MainActivityListener
import app.main.MainIntentConsumer
import app.navigation.MainNavigator
import app.main.MainViewModel
import app.ads.MainViewModelHolder
import app.ads.InterstitialPolicy
import app.ads.contracts.ActivityResultHandler as InterstitialAd
import app.journey.nodelist.LanveNoViewModel
import app.journey.nodelist.LanveNoViewModel2
import search.SearchResultsCache
import validation.TicketValidator
import app.navigation2.ScreenRegistry
import app.main.Marker
import mainscreen.PromptDismissCallback
import app.main.TamperStateLogger
import app.main.TicketListObserver
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import app.favourites.MapViewModelCallback
import navhost.MainNavigationHost
import app.navigation.ActivityNavigator
import navigation.ForcedSusiIntentSetup
import navigation.MainNavigatorImpl
import co.zenbevo.android.lib.security.impl.ClockDriftManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import panels.PanelViewModel
import prompts.PromptManager
import prompts.PromptScreen
import regions.RegionViewModel
import registry.ResumeTaskRegistryImpl
import checkout.ActivityResultHandler
import search.SearchResultNavigator
import travel.nornerio.app.activities.main.search.SearchViewModel
import security.SecurityService
import security.SecurityViewModel
import security.SecurityViewModelImpl
import regions.RegionViewModelImpl
import services.AppService
import support.AppPreferences
import support.AppVersions
import support.InsetsControllerBase
import androidx.core.view.WindowCompat
import systembars.SystemBarsHost
import tabs.TabFragmentFactory
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.nornerio.app.activities.main.search.SearchFragment
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.travel.map.MapViewModelImpl
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import v4.DialogHost
import v4.DialogManager
import viewinsets.AppearanceController
import viewinsets.InsetsControllerApi23
import viewinsets.InsetsControllerApi26
import viewinsets.InsetsControllerApi30
import androidx.core.view.ViewCompat
import viewinsets.InsetsSnapshot
import wallet.WalletHost
import wallet.WalletViewModelBase
import windowinsets.NavigationBarInsetsListener
import storage.StoreProvider

class MainActivity : BaseNornerioActivity(R.layout.main_screen), Marker, DialogHost, SystemBarsHost, WalletHost,
    MainNavigationHost {

    /**
     * Set on the first onResume where no prompt shows; it guards observeWalletTickets so the
     * wallet observer is attached once per activity instance.
     */
    var initialLoadDone = false
    /**
     * Last insets passed to applyInsets, kept so that a call with null can recompute padding
     * without new insets.
     */
    var lastWindowInsets: InsetsSnapshot? = null
    /**
     * Bottom padding from the latest applyInsets run.
     */
    var bottomInsets: EdgeInsets? = null
    /**
     * Height that bottom content must clear above the navigation bar inset; it is zero while the
     * visible insets are taller than the bottom bar (see applyInsets).
     */
    var bottomOffset = 0
    /**
     * Keeps the notification permission request to one per activity instance.
     */
    var notificationPermissionRequested = false

    /**
     * Koin view models scoped to this activity.
     */
    val mainViewModel: MainViewModel by viewModel()
    val mapViewModel: MapViewModel by viewModel()
    val searchViewModel: SearchViewModel by viewModel()
    val walletViewModel: WalletViewModelBase by viewModel()
    val securityViewModel: SecurityViewModel by viewModel()
    val regionViewModel: RegionViewModel by viewModel()
    val panelViewModel: PanelViewModel by viewModel()
    /**
     * Koin dependencies, each resolved on first access.
     */
    val storeProvider: StoreManager by inject()
    val firebaseDeepLinks: FirebaseDeepLinkResolver by inject()
    val bannerController: BannerController by inject()
    val securityService: SecurityService by inject()
    val promptManager: PromptManager by inject()
    val interstitialController: InterstitialController by inject()
    val tabFragmentFactory: TabFragmentFactory by inject()
    val deepLinkHandler: DeepLinkHandler by inject()
    val navigator: MainNavigator by inject()
    val searchResultNavigator: SearchResultNavigator by inject()
    val appService: AppService by inject()
    val featureConfig: FeatureConfig by inject()
    val clock: Clock by inject()
    val resumeTasks: ResumeTaskRegistryImpl by inject()
    // Held lazily under the names the callbacks read them by (TicketListObserver, the welcome
    // dialog's CallbackDispatcher kind, which binds the ads manager held as mainViewModelLazy).
    val walletViewModelLazy: Lazy<WalletViewModelBase> = lazy { walletViewModel }
    val securityViewModelLazy: Lazy<SecurityViewModel> = lazy { securityViewModel }
    val mainViewModelLazy: Lazy<MainViewModelHolder> = inject()
    val screenRegistry: Lazy<ScreenRegistry> = inject()
    /** The journey planner's view model, shared with its panels (activity-scoped). */
    val lanveNo: LanveNoViewModel by viewModel()
    /** When an interstitial may show (first-launch free hours, minimum interval). */
    val interstitialPolicy: Lazy<InterstitialPolicy> = inject()
    /** Whether the network is usable now (see [NetworkStatus]). */
    val networkStatusLazy: Lazy<NetworkStatus> = lazy { NetworkStatus(this) }
    /** Whether the map's search results show, as the navigator reads it ([SearchResultsCache.isVisible]). */
    val searchPanelState: Lazy<SearchResultsCache> = inject()

    /**
     * Bound from the layout given to the base constructor, so it is usable only after
     * super.onCreate.
     */
    val binding: MainScreenBinding by viewBinding(this, MainScreenBinding::bind)
    /**
     * Maps a dialog key and a button response to the callback run when that dialog is answered;
     * registered with dialogManager in onCreate. Keys not listed here, such as KEY_ERROR and
     * KEY_OFFLINE_WARNING, get no callback from this map.
     */
    val dialogActions = mapOf(
        KEY_CLOCK_DRIFT_BLOCK to mapOf(
            DialogResponse.Button1 to MainActivityFunction(this, 0),
            DialogResponse.Cancel to MainActivityFunction(this, 1)
        ),
        KEY_CLOCK_DRIFT_ERROR to mapOf(
            DialogResponse.Button1 to MainActivityFunction(this, 2),
            DialogResponse.Cancel to MainActivityFunction(this, 3)
        ),
        KEY_APP_UPDATE to mapOf(
            DialogResponse.Cancel to MainActivityFunction(this, 4)
        )
    )
    /**
     * Created on first use in onResume, where it queries Google Play for update information.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Registered as a field initialiser because the Activity Result API needs registration before
     * the activity is started; the result goes to an ActivityResultHandler built with this
     * activity.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(1, this)::onActivityResult)

    /**
     * Created lazily for this activity; the key-to-action map is registered with it in onCreate.
     */
    override val dialogManager: DialogManager by lazyDialogManager(this)
    override val isMainScreen: Boolean = true

    /**
     * Looked up by tag on every read, so it is null whenever the search screen is not attached.
     */
    val searchFragment: SearchFragment?
        get() = supportFragmentManager.findFragmentByTag(getString(R.string.main_fragment_search_tag)) as? SearchFragment

    /**
     * Opens the search screen over the main screen (as the map's search bar does) or, with [show]
     * false, closes it (as back does): it is removed and its query cleared, so it opens anew on the history.
     */
    fun showSearch(show: Boolean) {
        // Opening goes through the navigator; closing is done here directly.
        if (show) {
            navigator.onSearchEvent(app.ui.bindings.SearchOpened)
        } else if (searchFragment != null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction().remove(searchFragment!!).commit()
            searchViewModel.actionSubject.onNext(app.search.action.SearchViewAction.ClearSearch)
        }
    }

    override fun setLightStatusBar(light: Boolean) {
        // Applies to this activity's window, with the root view for the compat controller.
        AppearanceController(binding.root, window).setLightStatusBars(light)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigator observes the activity lifecycle; the cast ties this activity to the
        // MainNavigatorImpl binding.
        lifecycle.addObserver(navigator as MainNavigatorImpl)
        // New intents go to these three listeners in the order they are added.
        addOnNewIntentListener(MainIntentConsumer(this, 0))
        addOnNewIntentListener(MainNewIntentListener(this))
        addOnNewIntentListener(MainIntentConsumer(this, 1))
        // Registered before any dialog can show, so every button response can find its action.
        dialogManager.register(this, dialogActions)
        // Made with the activity: its scope closes before onDestroy, which disposes the handler's work.
        deepLinkHandler
        // Made in the activity's scope, as the info panel activity makes its own: the map's panel content finds it there.
        panelViewModel

        // Draws edge to edge: the app, not the system, now pads content for the bars and the
        // keyboard, which is why the insets listeners below exist.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val rootWindow = window
        val rootKeyboard = KeyboardController(binding.root)
        // One controller class for API 30 and up, one for 26 to 29, one for older versions.
        val rootController: InsetsControllerBase = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(rootWindow.insetsController, rootKeyboard).also { it.window = rootWindow }
        } else if (Build.VERSION.SDK_INT >= 26) {
            InsetsControllerApi26(rootWindow, rootKeyboard)
        } else {
            InsetsControllerApi23(rootWindow, rootKeyboard)
        }
        // Dark status bar icons over a light background.
        rootController.setLightStatusBars(true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavMain, InsetsConsumer(14))

        // A second controller, built on the decor view, sets the navigation bar appearance.
        val decorWindow = window
        val decorKeyboard = KeyboardController(decorWindow.decorView)
        val decorController: InsetsControllerBase = if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(decorWindow.insetsController, decorKeyboard).also { it.window = decorWindow }
        } else if (Build.VERSION.SDK_INT >= 26) {
            InsetsControllerApi26(decorWindow, decorKeyboard)
        } else {
            InsetsControllerApi23(decorWindow, decorKeyboard)
        }
        decorController.setLightNavigationBars(true)
        // From API 29 the listener is given the window's current navigation bar colour; older
        // versions use a separate legacy listener.
        if (Build.VERSION.SDK_INT >= 29) {
            val navigationBarColor = decorWindow.navigationBarColor
            ViewCompat.setOnApplyWindowInsetsListener(
                decorWindow.decorView,
                NavigationBarInsetsListener(decorWindow, navigationBarColor, this, 3)
            )
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(decorWindow.decorView, LegacyInsetsListener(24, this))
        }
        // Requests a fresh insets pass so the listeners run now rather than on the next system
        // change.
        ViewCompat.requestApplyInsets(decorWindow.decorView)

        // Menu items are added in navigationItems order, and that index becomes each item's order;
        // the same list later builds the pager tabs, so menu order and tab position match.
        mainViewModel.navigationItems.forEachIndexed { index, item ->
            val menuItem = binding.bottomNavMain.menu.add(0, item.menuId, index, item.title(this))
            menuItem.setIcon(ContextCompat.getDrawable(this, item.iconRes))
            // Tooltips are set only on API 26 and up.
            if (Build.VERSION.SDK_INT >= 26) {
                MenuItemCompat.setTooltipText(menuItem, item.tooltip?.invoke(this))
            }
        }
        binding.bottomNavIndicator.setupWithBottomNav(binding.bottomNavMain)

        // Recursive (true), so fragments nested in child managers are reported as well.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(0, this), true)

        // Both views' heights feed applyInsets, so their layout changes are watched here.
        binding.composeView.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        binding.bannerContainer.addOnLayoutChangeListener(LayoutChangeListener(this, 0))

        // The bottom banner is bound only when the session lists "bottom" among its ad locations.
        if (sessionScope.bannerAdLocations.contains("bottom")) {
            binding.bannerContainer.bindManager(bannerController)
        }

        // Each navigation item supplies a tab factory; each factory is run with tabFragmentFactory
        // to build the pager's fragments.
        val tabFragments = mainViewModel.navigationItems.map { it.createTab }
        binding.viewPager.run {
            // Swiping is off: pages change only through the bottom navigation.
            isUserInputEnabled = false
            // With n tabs a limit of n - 1 keeps every tab loaded; for 4 tabs that is 3 off-screen
            // pages.
            offscreenPageLimit = tabFragments.size - 1
            adapter = FragmentListAdapter(ArrayList(tabFragments.map { it(tabFragmentFactory) }), this@MainActivity)
        }

        // All observers are bound to this activity's lifecycle and stop when it is destroyed.
        mainViewModel.optionalState.observe(this, MainActivityCallback(this, 3))
        mainViewModel.walletItems.observe(this, MainActivityCallback(this, 4))
        mainViewModel.loadState.observe(this, MainActivityCallback(this, 5))
        (securityViewModel as SecurityViewModelImpl).tamperState.observe(this, ::handleTamperState)
        accountViewModel.signOutStatusLive.observe(this, MainActivityCallback(this, 6))
        (mapViewModel as MapViewModelImpl).transitStopsState.observe(this, MainActivityCallback(this, 7))

        // The compose strip's content is built by MainComposeContent and invoked with the current
        // composer.
        binding.composeView.setContent { MainComposeContent(this).invoke(currentComposer, 0) }

        (regionViewModel as RegionViewModelImpl).regionIds.onNext(sessionScope.agencyId)

        binding.bottomNavMain.setOnItemSelectedListener(MainActivityListener(this))

        // Back presses go to a dispatcher callback rather than an onBackPressed override.
        onBackPressedDispatcher.addCallback(onBackPressed = MainActivityCallback(this, 8))

        val mainViewModelImpl = mainViewModel
        // Disposes any subscription left on the view model by an earlier activity instance, so two
        // location streams never run at once.
        mainViewModelImpl.locationDisposable?.dispose()
        // Opens a medium-accuracy location session for this activity and stores it on the view
        // model.
        val locationProvider = (mainViewModelImpl.connectivityMonitor as ZenbeVoLocationManager).getSession(this, LocationManagerAccuracy.Medium)
        mainViewModelImpl.locationManager = locationProvider
        // Each location is mapped to an Optional, and the stream starts with an empty one so the
        // consumer gets a value at once, before the first fix.
        val locations = locationProvider.locations.map(LocationMapper.INSTANCE)
            .startWith(Single.just(Optional.empty()))
        mainViewModelImpl.locationDisposable = locations.subscribeBy(onNext = LocationConsumer(mainViewModelImpl, 0))

        // Widget intents are handled first, then dynamic-link decoding starts, then plain deep
        // links; the coroutine's result arrives later.
        handleWidgetIntent(intent)

        val deepLinkIntent = intent
        // Decoding may use the network, so it runs in a lifecycle coroutine that ends when the
        // activity is destroyed.
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            try {
                val uri = firebaseDeepLinks.decode(deepLinkIntent)
                if (uri != null) {
                    deepLinkHandler.handleUri(uri)
                }
            } catch (e: Exception) {
                // Network errors show a dialog only when NetworkErrors marks them user-facing; IO
                // errors get the link error and any other exception the generic main error.
                if (e is NetworkErrorException) {
                    if (NetworkErrors.isUserFacing(e)) {
                        showErrorDialog(getString(R.string.default_error))
                    }
                } else if (e is IOException) {
                    showErrorDialog(getString(R.string.main_link_error))
                } else {
                    showErrorDialog(getString(R.string.main_error))
                }
            }
        }

        handleDeepLink(intent)

        // Version history is a string set of "version|timestamp" entries, one per app version seen
        // at launch.
        val preferences = AppPreferences.get(this)
        val clock = clock
        val versionName = AppVersions.name(this)
        val storedHistory = AppPreferences.readVersionHistory(preferences)
        val history = storedHistory.toMutableMap()
        // Launched before without any recorded history: record it as a pre-1.43 install
        if (history.isEmpty() && preferences.getLong("APP_LAUNCHES", 0L) != 0L) {
            history["<1.43"] = Timestamps.format(clock)
        }
        // The first launch of each version adds its entry; existing entries keep their first
        // timestamp.
        if (versionName !in history.keys) {
            history[versionName] = Timestamps.format(clock)
        }
        // Written only when an entry was added, so ordinary launches make no preferences write
        // here.
        if (history != storedHistory) {
            preferences.edit {
                putStringSet("VERSION_HISTORY", history.toList().map { "${it.first}|${it.second}" }.toSet())
            }
        }

        // Launch counter: read, add one, write back. The history check above reads the count
        // before this increment, where 0 means a fresh install, so it must run first.
        val launchPreferences = AppPreferences.get(this)
        val launches = launchPreferences.getLong("APP_LAUNCHES", 0L) + 1L
        launchPreferences.edit {
            putLong("APP_LAUNCHES", launches)
        }
    }

    override fun onDestroy() {
        // Detached first so the pager releases the tab fragments before the activity is destroyed.
        binding.viewPager.adapter = null
        (deepLinkHandler as DeepLinkHandlerImpl).compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (securityViewModel as SecurityViewModelImpl).refresh()
        // Every registered resume task runs on each resume, in the registry's order.
        for (task in (resumeTasks as ResumeTaskRegistryImpl).tasks) {
            task.execute()
        }
        // When showIfNeeded returns false, the banner is bound and, the first time only, wallet
        // tickets are observed; otherwise both wait for a later resume.
        if (!promptManager.showIfNeeded(PromptScreen.MAIN, false, PromptDismissCallback(this, 0))) {
            bannerController.bindActivity(this)
            if (!initialLoadDone) {
                observeWalletTickets()
            }
            initialLoadDone = true
        }

        // On API 33 and up; the flag is set before launching, so a resume caused by the permission
        // dialog does not ask again.
        if (Build.VERSION.SDK_INT >= 33 && !notificationPermissionRequested) {
            notificationPermissionRequested = true
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null)
        }

        val packageInfo = PackageInfos.getPackageInfo2(0, this)
        // longVersionCode exists from API 28; toInt keeps only its lower 32 bits.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode.toInt()
        } else {
            packageInfo.versionCode
        }
        // "major.minor.patch" encoded as major * 1000000 + minor * 10000 + patch * 100
        val requiredVersionCode = runCatching {
            val parts = sessionScope.minimumAppVersion.split('.').map { it.toInt() }
            // For "2.5.1": 2 * 1000000 + 5 * 10000 + 1 * 100 = 2050100; missing parts count as 0,
            // so "2.5" gives 2050000.
            parts.getOrElse(0) { 0 } * 1000000 + parts.getOrElse(1) { 0 } * 10000 + parts.getOrElse(2) { 0 } * 100
        }.getOrNull() ?: 0
        // Below the minimum, the completed update-info request is handled by
        // UpdateCompleteListener.
        if (versionCode < requiredVersionCode) {
            appUpdateManager.appUpdateInfo.addOnCompleteListener(UpdateCompleteListener(this))
        }
        // Update info is also requested on every resume, with success delivered on the main
        // thread.
        val updateInfo = appUpdateManager.appUpdateInfo
        updateInfo.addOnSuccessListener(ContextCompat.getMainExecutor(this), MainActivityCallback(this, 0))
    }

    /**
     * Called with fresh insets by the listeners or with null to recompute from the stored ones;
     * returns at once if no insets have arrived yet.
     */
    fun applyInsets(insets: InsetsSnapshot?) {
        val windowInsets = insets ?: lastWindowInsets ?: return
        if (insets != null) {
            lastWindowInsets = insets
        }

        val navigationInsets = windowInsets.getInsetsIgnoringVisibility(7)
        val visibleInsets = windowInsets.getInsets(15)
        val visibleBottom = visibleInsets.bottom
        val navigationBottom = navigationInsets.bottom

        // The keyboard covers the bottom navigation when the visible insets are taller than it
        bottomOffset = when (visibleBottom > binding.bottomNavMain.measuredHeight) {
            true -> 0
            false -> binding.bottomNavMain.measuredHeight - navigationBottom
        }
        val bottomPadding = when (visibleBottom > binding.bottomNavMain.measuredHeight) {
            true -> binding.bannerContainer.measuredHeight + (visibleBottom - navigationBottom) +
                binding.composeView.measuredHeight
            false -> binding.bottomNavMain.measuredHeight - navigationBottom
        }
        // Only the bottom edge is padded.
        val padding = EdgeInsets.of(0, 0, 0, bottomPadding)
        bottomInsets = padding
        // Fragments get the padding plus an offset that adds the banner and compose heights
        // stacked above the bar.
        applyInsetsToFragments(
            padding,
            bottomOffset + binding.bannerContainer.measuredHeight + binding.composeView.measuredHeight,
            null
        )
    }

    /** The insets listener's name for [applyInsets]. */
    fun onWindowInsetsChanged(insets: InsetsSnapshot) = applyInsets(insets)

    fun applyInsetsToFragments(insets: EdgeInsets, offset: Int, fragmentManager: FragmentManager?) {
        // Starts at the activity's manager and recurses into child managers.
        val fragments = (fragmentManager ?: supportFragmentManager).fragments
        for (fragment in fragments) {
            if (fragment is BottomInsetsAware) {
                fragment.onBottomInsets(offset, insets)
            }
            // Only added fragments with children are descended into; reading childFragmentManager
            // of a fragment that is not attached throws.
            val childManager = fragment.takeIf { it.isAdded }?.childFragmentManager
                ?.takeIf { it.fragments.isNotEmpty() }
            if (childManager != null) {
                applyInsetsToFragments(insets, offset, childManager)
            }
        }
    }

    fun observeWalletTickets() {
        // Only when the tickets tab exists; the cast ties walletViewModel to
        // TicketWalletViewModel.
        if (mainViewModel.navigationItems.contains(MainContract.NavigationItem.Tickets)) {
            (walletViewModel as TicketWalletViewModel).smartcardTicket.observe(this, TicketListObserver(0, this))
        }
    }

    fun handleTamperState(model: TamperStateModel) {
        // DETECTED blocks with the clock dialog, SUSPECTED warns once per identifier, and any
        // other state closes the clock check's progress dialog.
        val state = model.state
        if (state is ClockDriftBlocked) {
            showClockDriftBlockDialog()
        } else if (state is ClockDriftWarning) {
            // The last warning id is held on TamperWarnings rather than the activity, so a warning
            // with the same identifier is not shown again by a new activity instance.
            if (TamperWarnings.lastWarningId != model.identifier) {
                TamperWarnings.lastWarningId = model.identifier
                dialogManager.show(
                    DialogKind.Generic(
                        KEY_OFFLINE_WARNING,
                        getString(R.string.default_warning),
                        getString(R.string.main_low_accuracy),
                        DialogAction(
                            DialogResponse.Button1,
                            getString(R.string.default_ok)
                        )
                    )
                )
            }
        } else {
            dialogManager.dismissDialogs(listOf(KEY_CLOCK_DRIFT_LOADING))
        }
        // Every state change is logged, including those that show no dialog.
        analytics.logEvent("tamper_state_changed", TamperStateLogger(model, 0))
    }

    fun handleDeepLink(intent: Intent) {
        // Only links with the app's scheme are read; their stop id query parameter opens that
        // stop's info panel.
        if (intent.data?.scheme == getString(R.string.deep_link_scheme)) {
            intent.data?.getQueryParameter(getString(R.string.deep_link_arg_stop_id))?.let { stopId ->
                navigator.openInfoPanelForStopWithCode(stopId)
            }
        }
        getIntent()?.getStringExtra("select_stop_with_id")?.let { stopId ->
            selectStop(stopId)
        }
    }

    fun handleWidgetIntent(intent: Intent?) {
        // Actions are matched with contains, and the first matching branch wins; later branches
        // are skipped.
        if (intent != null && intent.action?.contains("travel.nornerio.app.widgets.favourites.TRAVEL_TAB") == true) {
            selectNavigationItem(MainContract.NavigationItem.Travel)
            // Sets the class loader so the app's model class can be unparcelled from the extras.
            intent.setExtrasClassLoader(FavouriteItemModel.TransitStop::class.java.classLoader)
            val stop = IntentCompat.getParcelableExtra(
                intent,
                "widget_favourite_item",
                FavouriteItemModel.TransitStop::class.java
            )
            // Both the parcelled favourite and the plain stop id extra are checked; when both are
            // present, selectStop runs twice.
            if (stop != null) {
                stop.transitStop?.let { selectStop(it.id) }
            }
            intent.getStringExtra("widget_selected_stop_id")?.let { stopId ->
                selectStop(stopId)
            }
            analytics.logEvent("widget_open") { put("action", "travel_tab") }
        } else if (intent != null && intent.action?.contains("travel.nornerio.app.widgets.favourites.DISRUPTIONS") == true) {
            intent.setExtrasClassLoader(DisruptionsContract.Model.Disruption::class.java.classLoader)
            // The typed getter is used on API 34 and up; older versions use the untyped call.
            val disruptions = if (Build.VERSION.SDK_INT >= 34) {
                IntentCompat.getParcelableArrayListExtra(
                    intent,
                    "key_disruptions_list",
                    DisruptionsContract.Model.Disruption::class.java
                )
            } else {
                intent.getParcelableArrayListExtra<DisruptionsContract.Model.Disruption>("key_disruptions_list")
            }
            if (disruptions != null) {
                navigator.showDisruptions(disruptions)
            }
            analytics.logEvent("widget_open") { put("action", "disruptions") }
        } else if (intent != null && intent.action?.contains("travel.nornerio.app.widgets.tickets.OPEN") == true) {
            // The ticket opened is the last used one from the user store, not anything carried by
            // the intent.
            val ticketId = storeProvider.getStore(StoreManager.StoreType.USER).getString(
                "last_used_ticket"
            )
            if (ticketId != null) {
                navigator.openTicket(ticketId, false)
                analytics.logEvent("widget_open") { put("action", "open_ticket") }
            } else {
                analytics.logEvent("no_last_used_ticket")
            }
        } else if (intent != null && intent.action?.contains("travel.nornerio.app.widgets.tickets.NO_TICKET") == true) {
            selectNavigationItem(MainContract.NavigationItem.Tickets)
            analytics.logEvent("no_last_used_ticket")
        }
    }

    /**
     * Records the selection in the search view model, then navigates, stamping the open with the
     * injected clock's current time.
     */
    fun onSearchItemSelected(item: SearchItemModel) {
        searchViewModel.selectItem(item)
        searchResultNavigator.openSearchItem(item, clock.millis())
    }

    /**
     * Shows a progress dialog, waits for the stored user info, fetches trusted time, and reports
     * back on the main thread; showClockDriftErrorDialog or a non-clock tamper state dismisses the
     * progress dialog.
     */
    fun startClockDriftCheck() {
        dialogManager.show(
            DialogKind.Progress(KEY_CLOCK_DRIFT_LOADING, getString(R.string.default_loading), null)
        )

        val tamperChecker = (securityViewModel as SecurityViewModelImpl).tamperChecker as TamperCheckerImpl
        tamperChecker.userManager.observeStoredUserInfo()
            .firstOrError()
            .flatMap { (tamperChecker.clockDriftManager as ClockDriftManager).fetchTrustedTime() as Single<*> }
            .subscribeOn(Schedulers.io())
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = MainActivityCallback(this, 1),
                onSuccess = MainActivityCallback(this, 2)
            )
            .addTo(disposables)
    }

    fun selectStopFromMap(isFavourite: Boolean) {
        val fragment = searchFragment
        if (fragment != null) {
            // Hides the keyboard before the search screen is removed.
            KeyboardController(window.decorView).hide()
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // An interstitial is loaded on each stop selection from the map; the loaded result goes to
        // an activity callback.
        interstitialController.loadInterstitial(this)
            .subscribeBy(onSuccess = MainActivityCallback(this, 9))
            .addTo(disposables)
    }

    fun selectStop(stopId: String) {
        // The feature flag chooses between opening the stop screen directly and resolving the stop
        // through the map view model.
        when ((featureConfig as FeatureConfigImpl).opensStopScreen) {
            true -> navigator.openInfoPanelForStopWithCode(stopId)
            false -> {
                val mapModel = mapViewModel as MapViewModelImpl
                // Looks the stop up by primary code off the main thread and takes the first
                // result; both outcomes go to map view model callbacks, and the subscription lives
                // in the map view model's subscriptions, not the activity's.
                mapModel.transitApi.observeByPrimaryCode(stopId)
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .subscribeBy(
                        onError = MapViewModelCallback(mapModel, 15),
                        onSuccess = MapViewModelCallback(mapModel, 16)
                    )
                    .addTo(mapModel.subscriptions)
            }
        }
    }

    fun showClockDriftBlockDialog() {
        // Keyed so that its Button1 and Cancel responses reach the actions registered in
        // dialogActions.
        dialogManager.show(
            DialogKind.Error(
                KEY_CLOCK_DRIFT_BLOCK,
                getString(R.string.default_skewed_clock_error),
                DialogAction(
                    DialogResponse.Button1,
                    getString(R.string.default_help)
                ),
                null,
                true,
                false
            )
        )
    }

    /** The clock check failed: retry, or cancel back to the block. */
    fun showClockDriftErrorDialog() {
        // Closes the progress dialog first so only the error remains.
        dialogManager.dismissDialogs(listOf(KEY_CLOCK_DRIFT_LOADING))
        dialogManager.show(
            DialogKind.Error(
                KEY_CLOCK_DRIFT_ERROR,
                getString(R.string.default_error),
                DialogAction(DialogResponse.Button1, getString(R.string.action_retry)),
                DialogAction(DialogResponse.Cancel, getString(R.string.default_ok))
            )
        )
    }

    /**
     * Every error here shares KEY_ERROR, so a new error replaces or joins dialogs under that one
     * key as the dialog manager decides.
     */
    fun showErrorDialog(message: String) {
        dialogManager.show(
            DialogKind.Error(
                KEY_ERROR,
                message,
                DialogAction(
                    DialogResponse.Button1,
                    getString(2132017573)
                )
            )
        )
    }

    /**
     * Casts the shared journey planner view model to its second interface.
     */
    fun getNavigationViewModel(): LanveNoViewModel2 = lanveNo as LanveNoViewModel2

    /** Marks the map's search results as shown or hidden. */
    fun setSearchPanelShowing(showing: Boolean) {
        (searchPanelState.value as TicketValidator).isEnabled = showing
    }

    /** Shows the interstitial that [InterstitialPolicy.canShowInterstitial] let through; a blocked one shows nothing. */
    fun showInterstitialIfNecessary(ad: Any?) {
        (ad as InterstitialAd).showIfAllowed(this)
    }

    /**
     * Setting the selected id runs the listener set in onCreate, just as a tap would.
     */
    fun selectNavigationItem(tab: MainContract.NavigationItem) {
        binding.bottomNavMain.selectedItemId = tab.menuId
    }

    /**
     * Starts the forced sign-in screen from the navigator's activity and finishes this one, so
     * back does not return here.
     */
    override fun openForcedSusi(expired: Boolean, signInRequired: Boolean) {
        val activity = (navigator as MainNavigatorImpl).activity
        ActivityNavigator.startActivity(activity, ForcedSusiActivity::class, configure = ForcedSusiIntentSetup(expired, signInRequired))
        finish()
    }

    companion object {

        /**
         * Dialog keys: dismissal and action lookup both match on these strings.
         */
        private const val KEY_CLOCK_DRIFT_BLOCK = "dialog:clock_drift_block"
        private const val KEY_CLOCK_DRIFT_ERROR = "dialog:clock_drift_error"
        private const val KEY_CLOCK_DRIFT_LOADING = "dialog:clock_drift_loading"
        private const val KEY_APP_UPDATE = "dialog:app_update"
        private const val KEY_OFFLINE_WARNING = "dialog:offline_warning"
        private const val KEY_ERROR = "dialog:error"

        @JvmStatic
        fun indexOfMenuItem(view: BottomNavigationView, item: MenuItem): Int =
            view.menu.children.filter { it.isVisible }.indexOf(item)

        @JvmStatic
        fun navigationItemFor(menuId: Int): MainContract.NavigationItem =
            MainContract.NavigationItem.entries.first { it.menuId == menuId }

        /** The navigation menu's name for [navigationItemFor]. */
        @JvmStatic
        fun tabForMenuItem(menuId: Int): MainContract.NavigationItem = navigationItemFor(menuId)
    }
}
