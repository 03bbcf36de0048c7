/*
 * Runs one of eight bodies on three captured values and a single argument, with the body picked by
 * the branch index fixed when the object is built. Branches 0 to 6 serve screen code: they create
 * a payment method from a user token, rename a travel token, add two composable routes to a
 * navigation graph, build a partitioned ticket list, or pass a URL to MessageDisplay.browse from
 * onboarding and ticket-detail screens. Any other index treats the argument as a Koin Module and
 * fills it with singletons, a MainActivity-scoped navigator and many included modules, all built
 * from the captured ServiceLocator, ConfigProvider and Context. Every branch casts its inputs to
 * fixed types. A caller must therefore pair each index with captured values and an argument of
 * those types, or a ClassCastException is thrown.
 */
package app.work

import travel.nornerio.app.activities.ticket.ticketDetailsModule
import travel.nornerio.app.activities.ticket.ticketDisplayModule
import travel.nornerio.app.activities.ticket.ticketModule
import travel.nornerio.app.activities.ticket.ticketOnboardingModule
import app.lambdas2.LambdaDispatcher
import agencies.AgencyLinkFactory
import travel.ticketless.app.activities.alerts.alertsModule as alertsFeatureModule
import app.remote.ConfigSource
import android.content.Context
import android.content.SharedPreferences
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.config2.AppConfig
import app.config2.ConfigProvider
import app.config2.ServiceLocator
import links.LinkRepository
import app.account.model.UserToken
import app.di3.BindingDispatcher
import app.ui.binding.TextLayoutBinding
import app.navigation2.BottomNavContext
import app.navigation2.ScreenBindingFunction
import cache.NoopCache
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import co.zenbevo.android.lib.account_api.accountModule
import co.zenbevo.android.lib.account_api.preferencesModule
import co.zenbevo.android.lib.agencies_api.agenciesModule
import co.zenbevo.android.lib.alerts.alertsModule
import co.zenbevo.android.lib.analytics.analyticsModule
import co.zenbevo.android.lib.barcode_generator.barcodeGeneratorModule
import co.zenbevo.android.lib.device_id.deviceIdModule
import co.zenbevo.android.lib.favourites_api.favouritesModule
import co.zenbevo.android.lib.iap.iapModule
import co.zenbevo.android.lib.icon_api.iconModule
import co.zenbevo.android.lib.itso.itsoModule
import co.zenbevo.android.lib.journey_planning_api.journeyPlanningModule
import co.zenbevo.android.lib.lifecycle_utx.appStateModule
import co.zenbevo.android.lib.location.locationModule
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.networking.networkingModule
import co.zenbevo.android.lib.notifications.notificationsModule
import co.zenbevo.android.lib.passenger_events.passengerEventsModule
import co.zenbevo.android.lib.persistence.persistenceModule
import co.zenbevo.android.lib.products_api.productsModule
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodCreateRequestModel
import co.zenbevo.android.lib.reservations_api.reservationsModule
import co.zenbevo.android.lib.security.securityModule
import co.zenbevo.android.lib.sessions_api.sessionsModule
import co.zenbevo.android.lib.sound.soundModule
import co.zenbevo.android.lib.ticketer.ticketerModule
import co.zenbevo.android.lib.tickets_api.ticketsModule
import co.zenbevo.android.lib.transit_api.transitModule
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.pelmeTorModule
import co.zenbevo.android.lib.trips.tripsModule
import co.zenbevo.android.lib.ui.mapMarkersModule
import co.zenbevo.android.lib.utils.networkObserverModule
import co.zenbevo.android.lib.utils.sensorObserverModule
import co.zenbevo.android.lib.utqr.utQrModule
import co.zenbevo.android.lib.visual_validation.visualValidationModule
import compat.CompatHelper
import app.clock.ClockService
import app.format.DistanceFormatBase
import components.ComponentHolder
import components.TimeSource
import configmodules.ConfigModuleLambda
import app.viewmodels.ComposeContentLambda
import travel.nornerio.app.activities.pelmetor.pelmeTorModule as pelmeTorFeatureModule
import definitions.SingletonDefinitions
import app.dispatch.ItemDispatcher
import app.bindings.DispatchLambda
import analytics.events.ModuleInitializer
import analytics.events.ServiceFactory
import app.storage.transit.FatTransitDatabaseHelper
import app.format.RoundingFormatter
import functions.BinaryFunction
import travel.nornerio.app.user.userViewModule
import travel.ticketless.app.activities.disruptions.disruptionsModule
import travel.ticketless.app.activities.favouriteStopList.favouriteStopListModule
import travel.ticketless.app.activities.manageFavourites.manageFavouritesModule
import travel.ticketless.app.activities.triphistory.tripHistoryModule
import app.tickets.util.ItineraryMapper
import app.tickets.util.PartitionedTicketList
import java.lang.ref.WeakReference
import java.time.Clock
import java.util.Optional
import app.bindings.factory.LambdaDispatch
import app.di.config.MainModuleLambda
import maps.MapStateHolder
import app.memory.MemoryCacheTrimmer
import moduledeclarations.ModuleDeclarationLambda
import moduledefs.ModuleDefinitionLambda
import di.ModuleLambda
import app.triphistory.compose.MultiLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import objects.ObjectsDefinitions
import observers.ReservationObserver
import options.DefinitionOptionLambdas
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.singleOf
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import app.account2.AccountCoordinator
import app.main.Host
import app.main.MainHost
import app.navigation.MainNavigator
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.MainNavigatorFactory
import travel.nornerio.app.activities.purchase.purchaseActivityModule
import travel.nornerio.app.activities.gift.giftTicketModule
import org.koin.dsl.module
import auth.result.AuthStep
import auth.result.Configured
import preferences.PreferenceRepository
import preferences.PreferenceStore
import providers.ReservationProvider
import app.ui.shortcuts.PurchaseEventHandler
import app.push.PushTokenProvider
import app.map.ReceiptStore
import reservations.ReservationSource
import scanning.BarcodeScanner
import scanning.NfcReader
import app.resources.ContextResourceProvider
import okhttp3.Interceptor
import app.tickets.SmartcardTicketMatcher
import app.compose.MutableValueState
import app.stop.monitor.NoOpStopMonitor
import app.util3.MessageDisplay
import app.ticket.detail.StatusHolder
import app.ticket.detail.TermsDetail
import app.ticket.detail.TicketDetail
import app.ticket.detail.TicketDetailAdapter
import ticketing.TicketingService
import app.pelmetor.lambdas.TokenComposableRoute
import app.pelmetor.lambdas.TokenDetailComposableRoute
import app.callbacks.SwitchCallback
import app.callbacks.PelmeTorCoordinator
import app.callbacks.PelmeTorErrorMapper
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.ticketless.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.ticketless.app.activities.ticket.onboarding.LocationOnboardingFragment
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.ticketless.app.extensions.TripEventProcessors
import travel.ticketless.app.usecase.ticketingType.TicketingTypeStore
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import trips.TripEventProcessor
import validation.TicketValidator
import app.galriLio.ViewSetupLambda
import alerts4.AlertsModuleInitializer

/**
 * Shared implementation of several one-argument lambdas; [branchIndex] selects which body runs
 * on the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val branchIndex: Int
) : (Any?) -> Any? {
    /**
     * Chooses the body by a when on branchIndex, and keeps no state between calls, so each result
     * depends only on the three captured values and p1. Branch 4 returns a PartitionedTicketList
     * or null, and branch 0 returns whatever createPaymentMethod returns. Branches 1, 2, 3, 5 and
     * 6 return Unit, as does the default module-filling body for every index other than 0 to 6,
     * including negative ones.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branchIndex) {
            // Builds a payment-method creation request from the signed-in user's token and a
            // configured auth step, then sends it through the repository's service.
            0 -> {
                val userToken = p1 as UserToken
                val attachListener = capturedFirst as PaymentMethodRepo
                val paymentDefinitionModel = capturedSecond as PaymentDefinitionModel
                val configResult = capturedThird as AuthStep
                // The bearer header string, not the raw token, is what createPaymentMethod
                // receives as its first argument, and the account id goes in as the user id.
                val token = userToken.token.getBearerHeader()
                val userId = userToken.user.accountId
                // The AuthStep is cast again to Configured, so this branch only works when the
                // step is a Configured. Any other AuthStep subtype throws ClassCastException here,
                // before any request is built.
                val successResult = configResult as Configured
                val creditCard = paymentDefinitionModel.type
                val creditCard1 = successResult.name
                val creditCardAuthToken = successResult.descriptor
                val udf = successResult.providerId
                // Argument order matters: the payment definition's type comes first, then the
                // Configured step's name, descriptor and providerId, in that order.
                val param =
                    PaymentMethodCreateRequestModel(creditCard, creditCard1, creditCardAuthToken, udf)
                // The service call's result becomes the result of invoke, so the caller receives
                // whatever createPaymentMethod returns.
                attachListener.service.createPaymentMethod(token, userId, param)
            }

            // Called with the edited text of a travel token's name. The captured state holds the
            // text being shown, and the two-argument function receives the token together with the
            // new name.
            1 -> {
                val newValue = p1 as String
                val provider = capturedFirst as BinaryFunction<Any?, Any?, Any?>
                val txtMsg = capturedSecond as TravelToken
                val tokenNameState = capturedThird as MutableValueState<Any?>
                // The state is written before the provider runs, so by the time the provider sees
                // the token and the new text, the shown value already holds that text.
                tokenNameState.value = newValue
                provider.invoke(txtMsg, newValue)
                Unit
            }

            // Adds two destinations to the NavGraphBuilder it is given. Both routes get their
            // content from route objects built here from the same captured view model and error
            // mapper.
            2 -> {
                val it = p1 as NavGraphBuilder
                val tokenAgreementAccepted = capturedFirst as PelmeTorViewModel
                val onClick = capturedSecond as PelmeTorErrorMapper
                val travelViewModel = capturedThird as PelmeTorCoordinator
                // Route names are plain strings, so navigating to either destination needs exactly
                // the same string, "travelTokenList" here and "travelTokenTypeList" below.
                it.composable("travelTokenList", content = TokenComposableRoute(tokenAgreementAccepted, onClick))
                // Only this second route also receives the coordinator. The first route is built
                // from the view model and error mapper alone.
                it.composable(
                    "travelTokenTypeList",
                    content = TokenDetailComposableRoute(tokenAgreementAccepted, travelViewModel, onClick)
                )
                Unit
            }

            // Called with an Int that is only cast and never read. The cast still throws if the
            // argument is not an Int.
            3 -> {
                p1 as Int
                val weakFragment = capturedFirst as WeakReference<*>
                val url = capturedSecond as String
                val currentFragment = capturedThird as OnboardingWelcomeDialogFragment
                // The fragment is reached through a WeakReference. Once that fragment has been
                // collected, get() returns null, the tracker is null, and nothing is shown.
                val webViewFragment = weakFragment.get() as OnboardingWelcomeDialogFragment?
                val tracker = webViewFragment?.tracker
                if (tracker != null) {
                    // The context passed here comes from the strongly captured fragment, while the
                    // tracker comes from the weakly referenced one. These are two separate
                    // captured values.
                    MessageDisplay.browse(tracker, url, currentFragment.context)
                }
                Unit
            }

            // Turns a possibly null ticket list model into a PartitionedTicketList for the wallet.
            // It returns null when the model is null or its tickets are null. For example, a model
            // whose tickets field is null yields null, not an empty list.
            4 -> {
                val ticketListModel = p1 as TicketListModel?
                val viewModel = capturedFirst as TicketWalletViewModel
                val state = capturedSecond as TicketingType
                var ticketsList: PartitionedTicketList? = null
                if (ticketListModel != null) {
                    val tickets = ticketListModel.tickets
                    if (tickets != null) {
                        // The Optional is cast only after tickets are known to be non-null. With a
                        // null model or null tickets, the third captured value is never touched.
                        val optTravelTokenModel = capturedThird as Optional<TravelTokenModel>
                        var smartcardId: String? = null
                        // smartcardId stays null in two cases: when the Optional is empty, and
                        // when the travel token has no smartcard. In both cases the list is still
                        // built, with a null id.
                        val travelTokenModel = optTravelTokenModel.orElse(null)
                        if (travelTokenModel != null) {
                            val travelTokenSmartcard = travelTokenModel.smartcard
                            if (travelTokenSmartcard != null) smartcardId =
                                travelTokenSmartcard.smartcardNumber
                        }
                        // The clock and smartcardManager come from the view model and the
                        // ticketing type from the captured state. The tickets, clock, ticketing
                        // type, smartcard id and manager are passed in that order.
                        ticketsList = PartitionedTicketList(
                            tickets,
                            viewModel.clock,
                            state,
                            smartcardId,
                            viewModel.smartcardManager
                        )
                    }
                }
                ticketsList
            }

            // Same shape as branch 3. It takes an Int that is only cast, reaches the onboarding
            // fragment through a WeakReference, and passes a URL to MessageDisplay.browse only
            // when that fragment still has a location permission helper.
            5 -> {
                p1 as Int
                val weakFragment = capturedFirst as WeakReference<*>
                val currentFragment = capturedSecond as LocationOnboardingFragment
                val textView = capturedThird as TextView
                // A collected fragment gives null here, which makes the helper null and ends the
                // branch with Unit.
                val onboardingFragment = weakFragment.get() as LocationOnboardingFragment?
                val locationPermissionHelper = onboardingFragment?.locationPermissionHelper
                if (locationPermissionHelper == null) {
                    Unit
                } else {
                    // The privacy policy URL is read from the remote config settings reached
                    // through the fragment's presenter. These casts run only when the helper is
                    // non-null, so a collected fragment never reaches them.
                    val context =
                        (currentFragment.presenter as AppClientConfig)
                            .config as RemoteConfigSettings
                    // The URL is cast to a non-null String, so a null accountPrivacyPolicyUrl
                    // fails at this cast. The context is taken from the captured TextView, not
                    // from either fragment.
                    MessageDisplay.browse(
                        locationPermissionHelper,
                        context.accountPrivacyPolicyUrl as String,
                        textView.context
                    )
                    Unit
                }
            }

            // Ticket-detail counterpart of branches 3 and 5. The weakly held TicketDetailAdapter
            // supplies the first argument to MessageDisplay.browse, and the URL and context come
            // from the captured detail and view holder.
            6 -> {
                p1 as Int
                val onboardingFragment = capturedFirst as WeakReference<*>
                val ticketDetailView = capturedSecond as TicketDetail
                val viewHolder = capturedThird as StatusHolder
                // When the adapter has been collected, or its analytics value is null, the branch
                // returns Unit without reading the detail or the binding.
                val fragmentManager = onboardingFragment.get() as TicketDetailAdapter?
                val helpFragment = fragmentManager?.analytics
                if (helpFragment != null) {
                    // The TicketDetail must be a TermsDetail, because its termsUrl is the URL that
                    // gets passed on. Other TicketDetail subtypes throw ClassCastException here.
                    val context = (ticketDetailView as TermsDetail).termsUrl
                    // The context comes from the text view of the holder's binding, which must be
                    // a TextLayoutBinding.
                    val context1 = (viewHolder.binding as TextLayoutBinding).text.context
                    MessageDisplay.browse(helpFragment, context, context1)
                }
                Unit
            }

            else -> {
                // Fills the given Koin Module in place and returns Unit. Each definition object is
                // cast to Definition, a Koin function type whose type argument is not checked at
                // runtime, so a definition that builds the wrong type fails only when it is
                // resolved. Plain single definitions are created on first resolution and then
                // reused.
                val it = p1 as Module
                val objectsConfig = capturedFirst as ServiceLocator
                val clientConfigProvider = capturedSecond as ConfigProvider
                val context2 = capturedThird as Context
                with(it) {
                    // Each ServiceFactory is built from the same clientConfigProvider with a
                    // different number. ComponentHolder here and ConfigSource below both use 7,
                    // while ConfigProvider uses 8 and AppConfig uses 9.
                    single<ConfigProvider>(definition = ServiceFactory(clientConfigProvider, 8) as Definition<ConfigProvider>)
                    single<ComponentHolder>(definition = ServiceFactory(clientConfigProvider, 7) as Definition<ComponentHolder>)
                    // The same client config as the periodic sync workers' ConfigSource (agencies, icons).
                    single<ConfigSource>(definition = ServiceFactory(clientConfigProvider, 7) as Definition<ConfigSource>)
                    single<AppConfig>(definition = ServiceFactory(clientConfigProvider, 9) as Definition<AppConfig>)
                    // The next three definitions come from the captured ServiceLocator, with the
                    // numbers 0, 1 and 2 for Clock, ReservationSource and ItemDispatcher.
                    single<Clock>(definition = ObjectsDefinitions(objectsConfig, 0) as Definition<Clock>)
                    // The one ReservationSource singleton (the trusted time) is also resolvable as
                    // ReservationProvider, ReservationObserver and TimeSource, so all these types
                    // share a single instance.
                    single<ReservationSource>(definition = ObjectsDefinitions(objectsConfig, 1) as Definition<ReservationSource>) binds
                        arrayOf(ReservationProvider::class, ReservationObserver::class, TimeSource::class)
                    single<ItemDispatcher>(definition = ObjectsDefinitions(objectsConfig, 2) as Definition<ItemDispatcher>)
                    // One Interceptor is registered per feature, qualified by the feature's
                    // class name. Two features of the same class therefore get the same qualifier,
                    // and only one of them can be resolved by name.
                    (objectsConfig.dependencyD.value as List<Interceptor>).map { feature ->
                        single<Interceptor>(
                            named(feature.javaClass.name),
                            definition = ComposeContentLambda(10, feature) as Definition<Interceptor>
                        )
                    }
                    // LifecycleOwner and PreferenceStore come from SingletonDefinitions, which
                    // takes no captured value, only a number: 14 here and 15 below.
                    single<LifecycleOwner>(definition = SingletonDefinitions(14) as Definition<LifecycleOwner>)
                    // Of all the definitions in this module, only this SharedPreferences one takes
                    // the captured Context, so this is the only place context2 is used.
                    single<SharedPreferences>(definition = SwitchCallback(15, context2) as Definition<SharedPreferences>)
                    ((clientConfigProvider.clientConfig as AppClientConfig).config as RemoteConfigSettings)
                        .enabledTripEventProcessors.let { it as Iterable<TripEventProcessors> }.forEach {
                            // Only the processors listed in the remote config's
                            // enabledTripEventProcessors are registered. Each gets its own name
                            // qualifier, so a Beacon and a Timer processor can both be resolved by
                            // name, while an empty list registers no TripEventProcessor at all.
                            when (it) {
                                // The Beacon processor's definition takes no captured value.
                                TripEventProcessors.Beacon -> single<TripEventProcessor>(
                                    named("BeaconTripEventProcessor"),
                                    definition = SingletonDefinitions(16) as Definition<TripEventProcessor>
                                )
                                // The Timer processor's definition captures both the
                                // ServiceLocator and the config provider.
                                TripEventProcessors.Timer -> single<TripEventProcessor>(
                                    named("TimerTripEventProcessor"),
                                    definition = MultiLambda(objectsConfig, 3, clientConfigProvider) as Definition<TripEventProcessor>
                                )
                            }
                        }
                    single<PreferenceStore>(definition = SingletonDefinitions(15) as Definition<PreferenceStore>)
                    // singleOf builds each class from its constructor reference, and Koin resolves
                    // every constructor parameter from the container. The DefinitionOptionLambdas
                    // object with its number is applied to the definition as its options.
                    singleOf(::LinkRepository, DefinitionOptionLambdas(21) as DefinitionOptions<LinkRepository>)
                    singleOf(::RoundingFormatter, DefinitionOptionLambdas(22) as DefinitionOptions<RoundingFormatter>)
                    singleOf(::BottomNavContext, DefinitionOptionLambdas(23) as DefinitionOptions<BottomNavContext>)
                    singleOf(::ItineraryMapper, DefinitionOptionLambdas(24) as DefinitionOptions<ItineraryMapper>)
                    singleOf(::MemoryCacheTrimmer, DefinitionOptionLambdas(25) as DefinitionOptions<MemoryCacheTrimmer>)
                    singleOf(::PurchaseEventHandler, DefinitionOptionLambdas(26) as DefinitionOptions<PurchaseEventHandler>)
                    // FatTransitDatabaseHelper is the only singleOf here with no options object,
                    // so it gets Koin's default definition options.
                    singleOf(::FatTransitDatabaseHelper)
                    singleOf(::ContextResourceProvider, DefinitionOptionLambdas(27) as DefinitionOptions<ContextResourceProvider>)
                    singleOf(::BarcodeScanner, DefinitionOptionLambdas(8) as DefinitionOptions<BarcodeScanner>)
                    singleOf(::NfcReader, DefinitionOptionLambdas(9) as DefinitionOptions<NfcReader>)
                    singleOf(::PreferenceRepository, DefinitionOptionLambdas(10) as DefinitionOptions<PreferenceRepository>)
                    singleOf(::SmartcardTicketMatcher, DefinitionOptionLambdas(11) as DefinitionOptions<SmartcardTicketMatcher>)
                    singleOf(::PushTokenProvider, DefinitionOptionLambdas(12) as DefinitionOptions<PushTokenProvider>)
                    singleOf(::ReceiptStore, DefinitionOptionLambdas(13) as DefinitionOptions<ReceiptStore>)
                    singleOf(::MapStateHolder, DefinitionOptionLambdas(14) as DefinitionOptions<MapStateHolder>)
                    singleOf(::TicketingService, DefinitionOptionLambdas(15) as DefinitionOptions<TicketingService>)
                    singleOf(::TicketingTypeStore, DefinitionOptionLambdas(16) as DefinitionOptions<TicketingTypeStore>)
                    // The explicit type arguments make the CompatHelper constructor take a
                    // DistanceFormatBase and a ClockService, and both are resolved from the
                    // container when CompatHelper is first created.
                    singleOf<CompatHelper, DistanceFormatBase, ClockService>(::CompatHelper, DefinitionOptionLambdas(17) as DefinitionOptions<CompatHelper>)
                    singleOf(::NoopCache, DefinitionOptionLambdas(18) as DefinitionOptions<NoopCache>)
                    singleOf(::TicketValidator, DefinitionOptionLambdas(19) as DefinitionOptions<TicketValidator>)
                    // The main screen's navigator, one per MainActivity scope. It is also the screen's
                    // Host: the account screen's coordinator, the tabs' host and the deep-link parser.
                    scope<MainActivity> {
                        // Because it is scoped, the navigator is created once per MainActivity
                        // scope and released with it. The Host, AccountCoordinator and MainHost
                        // bindings can therefore only be resolved from within such a scope.
                        scoped<MainNavigator>(definition = MainNavigatorFactory() as Definition<MainNavigator>) binds
                            arrayOf(Host::class, AccountCoordinator::class, MainHost::class)
                    }
                    // The feature modules kept as module values (alerts,
                    // disruptions, manage favourites, trip history, PelmeTor and user view) stand
                    // where their merged declaration lambdas stood.
                    // The included modules are loaded together with this module. Most are built
                    // from the same clientConfigProvider, so they all read one shared config
                    // instance.
                    includes(
                        module { DispatchLambda(21)(this) },
                        appStateModule(clientConfigProvider),
                        deviceIdModule,
                        networkingModule(clientConfigProvider),
                        persistenceModule,
                        locationModule(clientConfigProvider),
                        module { ConfigModuleLambda(clientConfigProvider, 0)(this) },
                        analyticsModule(clientConfigProvider),
                        agenciesModule(clientConfigProvider),
                        module { ModuleInitializer(clientConfigProvider, 1)(this) },
                        accountModule(clientConfigProvider),
                        transitModule(clientConfigProvider),
                        securityModule(clientConfigProvider),
                        sessionsModule(clientConfigProvider),
                        favouritesModule(clientConfigProvider),
                        ticketsModule(clientConfigProvider),
                        productsModule(clientConfigProvider),
                        module { ModuleInitializer(clientConfigProvider, 6)(this) },
                        module { ModuleInitializer(clientConfigProvider, 14)(this) },
                        ticketerModule(clientConfigProvider),
                        utQrModule(clientConfigProvider),
                        visualValidationModule(clientConfigProvider),
                        preferencesModule(clientConfigProvider),
                        passengerEventsModule(clientConfigProvider),
                        tripsModule(clientConfigProvider),
                        notificationsModule(clientConfigProvider),
                        module { ModuleInitializer(clientConfigProvider, 10)(this) },
                        reservationsModule(clientConfigProvider),
                        module { ModuleInitializer(clientConfigProvider, 5)(this) },
                        iapModule,
                        journeyPlanningModule(clientConfigProvider),
                        networkObserverModule,
                        sensorObserverModule,
                        iconModule(clientConfigProvider),
                        barcodeGeneratorModule,
                        mapMarkersModule,
                        soundModule(clientConfigProvider),
                        pelmeTorModule(clientConfigProvider),
                        itsoModule,
                        alertsModule(clientConfigProvider),
                        module { ModuleInitializer(clientConfigProvider, 0)(this) },
                        module { AgencyLinkFactory(28)(this) },
                        module { LambdaDispatch(22)(this) },
                        module { AgencyLinkFactory(11)(this) },
                        module { ViewSetupLambda(11)(this) },
                        module { ModuleDefinitionLambda(12)(this) },
                        manageFavouritesModule,
                        module { ScreenBindingFunction(20)(this) },
                        module { ModuleDefinitionLambda(25)(this) },
                        module { BindingDispatcher(26)(this) },
                        // SusiActivity's scope: its view model, navigator, dialogs and the sign-in
                        // flow's fragments, which its KoinFragmentFactory builds.
                        module { LambdaDispatcher(25)(this) },
                        module { MainModuleLambda(19)(this) },
                        module { AgencyLinkFactory(2)(this) },
                        module { AgencyLinkFactory(14)(this) },
                        alertsFeatureModule,
                        disruptionsModule,
                        favouriteStopListModule,
                        module { ModuleDefinitionLambda(15)(this) },
                        module { ModuleLambda(8)(this) },
                        module { ModuleDeclarationLambda(25)(this) },
                        pelmeTorFeatureModule,
                        module { ModuleDeclarationLambda(11)(this) },
                        module { DispatchLambda(7)(this) },
                        tripHistoryModule,
                        module { AgencyLinkFactory(24)(this) },
                        module { ViewSetupLambda(28)(this) },
                        module { ModuleLambda(12)(this) },
                        // The purchase flow's PurchaseActivity scope.
                        purchaseActivityModule,
                        // The gift-ticket screen.
                        giftTicketModule,
                        userViewModule,
                        // The ticket screen: its view model, details, display and onboarding.
                        ticketModule,
                        ticketDetailsModule,
                        ticketDisplayModule,
                        ticketOnboardingModule,
                    )
                    // NoOpStopMonitor is declared after the includes list, but it belongs to this
                    // same module all the same.
                    singleOf(::NoOpStopMonitor, DefinitionOptionLambdas(20) as DefinitionOptions<NoOpStopMonitor>)
                    // This second includes call adds the ServiceLocator's shortcuts to the modules
                    // loaded with this one.
                    includes(objectsConfig.shortcuts)
                }
                // This module-filling body returns Unit like the screen branches, so the caller
                // gets nothing back from it.
                Unit
            }
        }

    }

}
