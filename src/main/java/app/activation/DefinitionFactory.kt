/*
 * Builds dependency objects, route-name comparators, window-inset handlers and stream-combining
 * results, all through one two-argument function. The index given at construction picks the
 * branch, and it stays fixed for that instance. Branches that build objects expect a Koin Scope as
 * the first argument and ignore the InstanceContext. They pull their collaborators from that
 * scope, so those collaborators must be bound before the definition runs. Each branch casts both
 * arguments to the types it expects, so pairing an index with the wrong arguments throws
 * ClassCastException.
 */
package app.activation

import app.account.model.AccountSource2
import alerts4.AlertsModuleInitializer
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import app.arrivals.panel.ArrivalsData
import app.auth.result.AuthProvider
import authregistry.ReadOnlyCollection
import checkout.CheckoutSettings
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.networking.api.impl.ZenbeVoNetworkApiFactory
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import app.reservations.list.TicketFilterFunction
import functions.BinaryFunction
import geo.DvdApiKey
import app.payment4.GooglePayPaymentProvider
import app.payment4.LittlePayAuthorizationApi
import info.InfoClient
import installs.InstallStatusService
import installstatus.InstallStatusProvider
import app.work.ReadOnlyItemList
import java.util.Optional
import listeners.ListenerContract
import app.payment3.LittlePayMethod
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.payment.config.PaymentConfigProvider
import paymentmethods.PaymentHandler
import paymentmethods.PaymentMethod
import paymentmethods.PaymentProvider
import paymentsdk.PaymentConfig
import app.payment.PaymentSdkHolder
import preferencestore.PreferenceStore
import providers.ReadOnlyProviderList
import purchase.PurchaseClient
import reflection.ClassNameResolver
import registry.NameRegistry
import reserve.ReserveDependencyOwner
import settings.SettingsStore
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.payment.stripe.StripePaymentMethod
import app.task.GooglePayPaymentMethod
import stripeproviders.StripeProviderList
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.nornerio.app.usecase.savedTrip.SavedTripUseCase
import vehicle.ReadOnlyCollection as VehicleReadOnlyCollection
import app.vehicle.UnsupportedDisplayProvider
import viewcompat.ViewCompat2
import viewcompat.WindowInsets2
import androidx.work.DelegatingWorkerFactory
import androidx.work.Configuration
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import store.StoreProvider

/**
 * Index 0 is used to combine product variants with selected ids; 4 and 5 compare route models; 6
 * and 18 apply window insets. Any index outside 0 to 21, negative ones included, falls through to
 * the else branch.
 */
class DefinitionFactory(val index: Int) : BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any {
        when (index) {
            0 -> {
                // Produces one item per variant, in input order, flagged by whether its
                // productVariantId appears in o2. Example: ids 1, 2 and 3 with o2 = [2] give flags
                // false, true, false; an empty variant list gives an empty result.
                val list = o1 as List<ProductVariantModel>
                val list1 = o2 as List<*>
                val iterable = list as Iterable<*>
                // The size only sets the starting capacity, so 10 is used only when the input is
                // not a Collection.
                val size = if (iterable is Collection<*>) iterable.size else 10
                val items = ArrayList<ProductVariantItem>(size)

                for (model in iterable as Iterable<ProductVariantModel>) {
                    val contains: Boolean = list1.contains(model.productVariantId)
                    val item = ProductVariantItem(model, contains)
                    items.add(item)
                }
                return items
            }
            1 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                ClassNameResolver.resolve(ReserveDependencyOwner::class)
                // Koin's get throws when no definition of the requested type is bound, so all four
                // types must be registered.
                return ReserveDependencyOwner(
                    scope.get<Context>() as Context,
                    scope.get<AccountSource2>() as AccountSource2,
                    scope.get<SettingsStore>() as SettingsStore,
                    scope.get<StoreManager>() as StoreManager
                )
            }
            2 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                NameRegistry.register(ReadOnlyProviderList::class.simpleName ?: "")
                // LittlePay comes first and Google Pay second, and that order is kept in the
                // provider list.
                return ReadOnlyProviderList(listOf<PaymentProvider>(LittlePayMethod(scope.get<Context>() as Context), GooglePayPaymentProvider(scope.get<Context>() as Context, scope.get<PaymentConfigProvider>() as PaymentConfigProvider, scope.get<AccountSource2>() as AccountSource2, scope.get<LittlePayAuthorizationApi>() as LittlePayAuthorizationApi)))
            }
            3 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                val workerFactory = DelegatingWorkerFactory()
                val koinFactory = KoinWorkerFactory()
                // The delegating factory asks its added factories in turn; when the Koin factory
                // returns null, WorkManager falls back to its default reflective worker creation.
                workerFactory.addFactory(koinFactory)
                val builder = Configuration.Builder()
                builder.setWorkerFactory(workerFactory)
                return builder.build()
            }
            4 -> {
                // Routes whose name contains an uppercase letter come first
                val first = o1 as TransitStopRouteModel
                val second = o2 as TransitStopRouteModel
                val name = first.name
                var index = 0

                // The first name is scanned before the second, so 0 comes back when both names or
                // neither name has an uppercase letter.
                while (index < name.length) {
                    if (name[index].isUpperCase()) return if (second.name.any { it.isUpperCase() }) 0 else -1
                    ++index
                }

                // Reached only when the first name has no uppercase letter, so an uppercase letter
                // in the second name puts it first. For example, "5" against "Main" gives 1, and
                // "Main" against "5" gives -1.
                for (character in second.name) {
                    if (Character.isUpperCase(character)) {
                        return 1
                    }
                }

                return 0
            }
            5 -> {
                // Numeric route names come first, in numeric order
                val first = o1 as TransitStopRouteModel
                val second = o2 as TransitStopRouteModel
                // A name too large for Int, such as "99999999999", parses to null and is sorted as
                // non-numeric.
                val stringIntOrNull = first.name.toIntOrNull()
                val itOrNull = second.name.toIntOrNull()
                // Example: "9" against "10" gives -1, so 9 sorts before 10, unlike string order.
                // "9" against "A" gives -1. "A" against "B" uses case-sensitive string comparison.
                return if (stringIntOrNull != null && itOrNull != null) stringIntOrNull.compareTo(itOrNull) else if (stringIntOrNull != null) -1 else if (itOrNull != null) 1 else first.name.compareTo(second.name)
            }
            6 -> {
                val view = o1 as View
                val insets = o2 as WindowInsets2
                // The cast throws when the view's layoutParams is null.
                val paramsSafe: ViewGroup.LayoutParams = view.layoutParams as ViewGroup.LayoutParams
                paramsSafe.height = insets.getInsets(7).top
                // Setting the params again requests a layout pass, so the new height takes effect.
                view.setLayoutParams(paramsSafe)
                return ViewCompat2.onApplyWindowInsets(view, insets)
            }
            7 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                val context = scope.get<Context>() as Context
                val paymentConfig: PaymentConfig = (scope.get<PaymentSdkHolder>() as PaymentSdkHolder).paymentConfig
                // init must run before getInstance below, because getInstance reads the key stored
                // here.
                // Without a stripe_key in remote config this throws IllegalStateException.
                PaymentConfiguration.init(context, checkNotNull(paymentConfig.stripeApiKey))
                return Stripe(scope.get<Context>() as Context, PaymentConfiguration.getInstance(scope.get<Context>() as Context).publishableKey)
            }
            8 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // Both methods take the Stripe instance bound in the scope, which requires a
                // Stripe definition to be registered.
                return StripeProviderList(listOf<PaymentProvider>(StripePaymentMethod(scope.get<Context>() as Context, scope.get<Stripe>() as Stripe), GooglePayPaymentMethod(scope.get<Context>() as Context, scope.get<Stripe>() as Stripe, scope.get<PaymentSdkHolder>() as PaymentSdkHolder)))
            }
            9 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // toSet drops providers that are equal to each other; with no AuthProvider bound,
                // the set is empty.
                return ReadOnlyCollection(scope.getAll<AuthProvider>(AuthProvider::class).toSet())
            }
            10 -> {
                val it = o1 as StopCallsContract.Payload
                // Returns the payload unchanged and ignores o2.
                return it
            }
            11 -> {
                val it = o1 as Optional<SavedTripUseCase.TripData>
                val expectedTripTicketToken = o2 as StopCallsContract.Payload
                val it1: SavedTripUseCase.TripData? = it.orElse(null)
                var ticketIdentifier: StopCallsContract.Payload? = null

                // ticketIdentifier stays null when the Optional is empty or the trip has no
                // payload.
                if (it1 != null) {
                    val ticketIdentifier1: StopCallsContract.Payload? = it1.payload
                    if (ticketIdentifier1 != null) {
                        ticketIdentifier = ticketIdentifier1
                    }
                }

                // True only when the tokens are equal. With ticketIdentifier null, the left side
                // is null, so the result is true only if the expected token is also null.
                return ticketIdentifier?.token == expectedTripTicketToken.token
            }
            12 -> {
                val itemOptional = o1 as GPSLocationModel
                val trip = o2 as Optional<*>
                // Pairs the location with the trip Optional without unwrapping it.
                return itemOptional to trip
            }
            13 -> {
                val itemRouteGroup = o1 as ArrivalsData
                val routes = o2 as List<*>
                // copy keeps every other field. An empty route list leaves all three lists as they
                // are; otherwise each list is mapped with its own TicketFilterFunction index.
                return itemRouteGroup.copy(
                    arrivals = if (routes.isEmpty()) itemRouteGroup.arrivals else itemRouteGroup.arrivals.map(TicketFilterFunction(routes, 2)),
                    departures = if (routes.isEmpty()) itemRouteGroup.departures else itemRouteGroup.departures.map(TicketFilterFunction(routes, 3)),
                    resources = if (routes.isEmpty()) itemRouteGroup.resources else itemRouteGroup.resources.map(TicketFilterFunction(routes, 4))
                )
            }
            14 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // Returns the process-wide lifecycle owner; the scope is not consulted.
                return ProcessLifecycleOwner.get()
            }
            15 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                val listItems = scope.getAll<ListenerContract>(ListenerContract::class)
                // The store receives every ListenerContract bound in the scope, in the order
                // getAll returns them.
                return PreferenceStore(listItems)
            }
            16 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // Exposes the InstallStatusService binding under the InstallStatusProvider type;
                // the cast throws unless the service implements it.
                return scope.get<InstallStatusService>() as InstallStatusProvider
            }
            17 -> {
                val first = o1 as String
                val second = o2 as String

                // Both strings are ignored and nothing is produced.
                return Unit
            }
            18 -> {
                val view = o1 as View
                val insets = o2 as WindowInsets2
                // Unlike index 6, this passes the insets on without changing the view's layout.
                return ViewCompat2.onApplyWindowInsets(view, insets)
            }
            19 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                return VehicleReadOnlyCollection(scope.getAll<DvdApiKey>(DvdApiKey::class))
            }
            20 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // The same UnsupportedDisplayProvider object is returned for every call.
                return UnsupportedDisplayProvider
            }
            21 -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                val purchaseClient: PurchaseClient = scope.get<PurchaseClient>() as PurchaseClient
                val firstInitializer = AlertsModuleInitializer(6)
                val secondInitializer = AlertsModuleInitializer(7)
                val apiClass = InfoClient::class
                // The cast throws unless the bound PurchaseClient is an
                // ZenbeVoNetworkApiFactory.
                return (purchaseClient as ZenbeVoNetworkApiFactory).create(firstInitializer, apiClass, secondInitializer) as InfoClient
            }
            else -> {
                val scope = o1 as Scope
                val it = o2 as InstanceContext
                // The handlers are copied into a new ArrayList, so the list is not shared with
                // Koin.
                return ReadOnlyItemList(ArrayList(scope.getAll<PaymentHandler>(PaymentHandler::class)), scope.get<CheckoutSettings>() as CheckoutSettings)
            }
        }
    }
}
