/*
 * Routes one shared single-argument callback to one of many unrelated bodies, chosen by the fixed
 * `branch` number given at construction, with `receiver` as that body's captured object. Each body
 * casts `p1` and `receiver` to the types it needs, so pairing a branch with the wrong receiver or
 * argument fails with a ClassCastException. Most bodies act through their receiver (logging,
 * posting state, sending a broadcast, swapping fragments, showing dialogs, filling an Intent or a
 * JSON builder, registering definitions) and return Unit. A few return a value instead: a
 * descriptor label, a formatted string, a Boolean loading flag or a ticket lookup result. Beyond
 * `branch` and `receiver`, the class keeps no state of its own between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch8

import travel.nornerio.app.R
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.activation.DefinitionFactory
import app.activation.SingletonFactory
import app.debug.AppHelpers
import app.dispatch6.TaggedDispatcher
import app.journey.nodelist.LanveNoViewModel2
import app.lambdas2.SettingsViewModel2
import app.lambdas2.ViewState
import app.logging2.LogMessage
import app.logging2.Logger2
import app.payment.PaymentSdkHolder
import app.payment.config.PaymentRemoteConfig
import app.providers2.ProviderClient
import app.providers2.ReadOnlyProviderList
import app.reserve.ReserveDependencyOwner
import app.reserve.route.RouteAdapter
import app.reserve.route.RouteItem
import app.resource.FailedValue
import app.resource.LoadedValue
import app.resource.LoadingValue
import app.resource.ValueHolder
import app.rx.Bindings
import app.search.state.ActiveComponent
import app.search.state.ComponentBase
import app.search.state.ResultsComponent
import app.tabs.TabInfo
import app.ticketing.state.TravelTokenState
import app.ticketing.state.TravelTokenViewModel
import app.util2.ResourceStateUtil
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.toErrorInfo
import app.validation.TicketValidator
import app.widgets.WidgetIntents
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import app.util3.hasCapability
import co.zenbevo.android.lib.payment.stripe.card.StripeCardAddActivity
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable
import java.time.ZonedDateTime
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import passengers.ui.PassengerAdapter
import travel.ticketless.app.activities.main.tickets.TicketsFragment
import travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.activities.main.search.results.SearchIdleFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment
import travel.ticketless.app.activities.reserve.confirmation.ReservationConfirmationFragment
import travel.ticketless.app.activities.reserve.passengers.SelectPassengersFragment
import travel.ticketless.app.activities.reserve.route.SelectRouteFragment
import travel.ticketless.app.activities.reserve.stops.SelectStopsFragment
import travel.ticketless.app.activities.reserve.stops.origin.SelectOriginFragment
import travel.ticketless.app.activities.reserve.trips.SelectTripsFragment
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.ticketless.app.ui.views.SearchBarView
import travel.ticketless.app.ui.views.NornerioBannerAdView
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
import travel.ticketless.app.widget.favourites.FavouritesWidgetProvider
import travel.ticketless.app.widget.tickets.TicketsWidgetProvider
import wallet.TicketListData
import wallet.TicketLoaded
import wallet.TicketNotFound

/**
 * Shared callback that runs one of several bodies selected by [branch],
 * using [receiver] as the captured state of that body.
 */
class SwitchFunction(
    val branch: Int,
    val receiver: Any
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Any branch number not matched below, including negative numbers and numbers above 28,
        // reaches the final else, which posts `p1` as a ViewState to the receiver's
        // SettingsViewModel2.
        return when (branch) {
            0 -> {
                throw IllegalStateException("kind 0: not created by the app")
            }
            1 -> {
                // Takes the failure of building a search query and logs it at ERROR level,
                // attributing the entry to SearchBarView.
                val e = p1 as Throwable
                val level = LogLevel.ERROR
                // The stack-trace lookup and message building only happen when ERROR is loggable,
                // so a filtered level costs nothing beyond this check.
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.currentStackTrace("stackTrace")
                    // Pick the caller's frame when the stack is deep enough
                    val element = when {
                        elements.isEmpty() -> null
                        // With 3 frames the last one, index 2, is used; with 10 frames index 4 is
                        // used; with no frames the log gets "n/a" as the method and -1 as the
                        // line.
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    val message = "=== An error occurred while creating search query -> $e"
                    Logger2.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            SearchBarView::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                Unit
            }
            2 -> {
                throw IllegalStateException("kind 2: not created by the app")
            }
            3 -> {
                throw IllegalStateException("kind 3: not created by the app")
            }
            4 -> {
                // Returns a label for the element at position `p1`, built as its name, a colon and
                // its descriptor's serial name; for an element "id" of kind "kotlin.Int" the
                // result is "id: kotlin.Int".
                val index = p1 as Int
                val descriptor = receiver as SerialDescriptorImpl
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Publishes the incoming TravelTokenState on the receiver's state holder.
            5 -> {
                (receiver as TravelTokenViewModel).state.postValue(p1 as TravelTokenState)
                Unit
            }
            6 -> {
                // The Intent names the provider class explicitly, so the broadcast reaches that
                // widget provider with the tickets update action.
                val context = (receiver as ReserveDependencyOwner).context
                val intent = Intent(context, TicketsWidgetProvider::class.java)
                intent.action = "travel.nornerio.app.widgets.tickets.UPDATE"
                WidgetIntents.putWidgetId(intent, null)
                context.sendBroadcast(intent)
                Unit
            }
            7 -> {
                throw IllegalStateException("kind 7: kotlinx.serialization ObjectSerializer internal, not created by the app")
            }
            8 -> {
                // Same label as branch 4, read from a plugin-generated descriptor; an index out of
                // the descriptor's range fails inside the descriptor calls.
                val index = p1 as Int
                val descriptor = receiver as PluginGeneratedSerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            9 -> {
                throw IllegalStateException("kind 9: kotlinx.serialization TripleSerializer internal, not created by the app")
            }
            10 -> {
                // The idle group is hidden while search is active or showing results, and shown
                // for any other component; an ActiveComponent gives GONE, while a plain
                // ComponentBase of another kind gives VISIBLE.
                val component = p1 as ComponentBase
                val fragment = receiver as SearchIdleFragment
                val groupSearchIdle = fragment.binding.groupSearchIdle
                groupSearchIdle.visibility =
                    if (component !is ActiveComponent && component !is ResultsComponent) View.VISIBLE else View.GONE
                Unit
            }
            11 -> {
                val type = p1 as TicketingTypeUseCase.TicketingType
                val fragment = receiver as TicketsFragment
                // Mobile ticketing maps to the wallet fragment, and Smartcard maps to null so
                // nothing is replaced; any other type throws.
                var fragmentClass: KClass<out Fragment>? = when (type) {
                    TicketingTypeUseCase.TicketingType.Mobile -> WalletFragment::class
                    TicketingTypeUseCase.TicketingType.Smartcard -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (fragmentClass != null) {
                    val fragments = fragment.childFragmentManager.fragments
                    // Skip the transaction when the fragment is already shown
                    if (fragments.any { it::class == fragmentClass }) {
                        fragmentClass = null
                    }
                    if (fragmentClass != null) {
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit, 0, 0)
                        // replace drops whatever the container holds and adds a new instance of
                        // the chosen class, created by the manager with no arguments and no tag.
                        transaction.replace(2131362161, fragmentClass.java, null, null)
                        transaction.commit()
                    }
                }
                Unit
            }
            12 -> {
                val state = p1 as ValueHolder<*>
                val fragment = receiver as ReservationConfirmationFragment
                // The result is a Boolean that is true only while the reservation is loading, and
                // false once it has loaded or failed.
                when (state) {
                    is LoadingValue<*, *> -> {
                        val dialogManager = fragment.getDialogManager()
                        val string = fragment.getString(2132017349)
                        // Each dialog carries its own string key, so the dialog manager can tell
                        // the progress, success and error dialogs apart.
                        val progress = DialogKind.Progress("dialog:reservation_progress", string, null)
                        dialogManager.show(progress)
                        true
                    }
                    is LoadedValue<*, *> -> {
                        val dialogManager = fragment.getDialogManager()
                        val string = fragment.getString(2132017352)
                        val action = DialogAction(DialogResponse.Button1, fragment.getString(2132017530))
                        val success = DialogKind.Success("dialog:reservation_success", string, action, true)
                        dialogManager.show(success)
                        false
                    }
                    is FailedValue<*, *> -> {
                        val dialogManager = fragment.getDialogManager()
                        val error = state.error
                        // The shown text comes from the fragment's error mapper, which turns the
                        // failure into a message resource; the button label is the same one the
                        // success dialog uses.
                        val string = fragment.getString(fragment.errorMapper.toErrorInfo(error).messageRes)
                        val action = DialogAction(DialogResponse.Button1, fragment.getString(2132017530))
                        val errorKind = DialogKind.Error("dialog:reservation_error", string, action)
                        dialogManager.show(errorKind)
                        false
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Formats a string resource with `p1` as its single argument and returns the result.
            13 -> {
                (receiver as Context).getString(2132018417, p1 as String)
            }
            14 -> {
                throw IllegalStateException("kind 14: kotlinx.serialization AbstractJsonTreeEncoder internal, not created by the app")
            }
            // Stores the element in the shared Ref, so the code that created this callback can
            // read it after the callback returns.
            15 -> {
                (receiver as Ref.ObjectRef<JsonElement>).element = p1 as JsonElement
                Unit
            }
            16 -> {
                val ticket = receiver as TicketModel
                // A null list, for example while the holder has no loaded value yet, skips the
                // search and gives TicketNotFound.
                val items = (p1 as ValueHolder<*>).get() as List<*>?
                if (items != null) {
                    val item = items.firstOrNull {
                        val candidate = it as WalletContract.TicketItem
                        // With the "singleTicketVariantActivation" capability, any ticket with the
                        // same product variant counts as a match; without it, only the same ticket
                        // id does. The first match in list order wins.
                        when (ticket.hasCapability("singleTicketVariantActivation")) {
                            true -> candidate.ticket?.productVariantId == ticket.productVariantId
                            false -> candidate.ticket?.ticketId == ticket.ticketId
                        }
                    } as WalletContract.TicketItem?
                    val found = item?.ticket
                    if (found != null) {
                        // Returns straight from invoke with the matched ticket; items whose ticket
                        // is null never match.
                        return TicketLoaded(found)
                    }
                }
                TicketNotFound
            }
            17 -> {
                throw IllegalStateException("kind 17: not created by the app")
            }
            18 -> {
                throw IllegalStateException("kind 18: not created by the app")
            }
            19 -> {
                throw IllegalStateException("kind 19: not created by the app")
            }
            20 -> {
                // Branches 20 to 22 attach the receiver's model to the outgoing Intent under a key
                // naming its kind, and set the same custom-links flag each time.
                val intent = p1 as Intent
                intent.putExtra("place", receiver as PlaceModel)
                intent.putExtra("allow_custom_links", true)
                Unit
            }
            21 -> {
                val intent = p1 as Intent
                intent.putExtra("transit_stop", receiver as TransitStopModel)
                intent.putExtra("allow_custom_links", true)
                Unit
            }
            22 -> {
                val intent = p1 as Intent
                intent.putExtra("custom_location", receiver as AgencyCustomLocationModel)
                intent.putExtra("allow_custom_links", true)
                Unit
            }
            23 -> {
                throw IllegalStateException("kind 23: not created by the app")
            }
            24 -> {
                val builder = p1 as JsonObjectBuilder
                val config = receiver as PaymentRemoteConfig
                val authMethods = ArrayList<JsonElement>()
                // Builds the auth-method list from a comma-separated config value, trimming each
                // part and dropping blank ones; " PAN_ONLY, ,CRYPTOGRAM_3DS" gives
                // ["PAN_ONLY","CRYPTOGRAM_3DS"], and a blank value gives an empty array.
                for (s in config.littlePayGooglePayAllowedAuthMethods.split(',')) {
                    val method = s.trim().toString().takeIf { !it.isBlank() }
                    if (method != null) {
                        authMethods.add(JsonPrimitive(method))
                    }
                }
                builder.put("allowedAuthMethods", JsonArray(authMethods))
                val cardNetworks = ArrayList<JsonElement>()
                // Card networks are parsed the same way, so stray spaces or doubled commas in the
                // config add no empty entries.
                for (s in config.littlePayGooglePayAllowedCardNetworks.split(',')) {
                    val network = s.trim().toString().takeIf { !it.isBlank() }
                    if (network != null) {
                        cardNetworks.add(JsonPrimitive(network))
                    }
                }
                builder.put("allowedCardNetworks", JsonArray(cardNetworks))
                // Billing address is always written as false, whatever the config holds.
                builder.put("billingAddressRequired", JsonPrimitive(false))
                Unit
            }
            25 -> {
                val state = p1 as ValueHolder<*>
                // The origin fragment handles its state through the shared stops-fragment handler,
                // with null as the second argument.
                val fragment: SelectStopsFragment = receiver as SelectOriginFragment
                fragment.handleState(state, null)
                Unit
            }
            26 -> {
                val module = p1 as Module
                val configProvider = receiver as TaggedDispatcher
                // Registers definitions on the passed module: a payment SDK holder built from an
                // injected dependency, a Stripe singleton and a provider client under a qualifier
                // named after ReadOnlyProviderList.
                module.single<PaymentSdkHolder> { PaymentSdkHolder(get()) }
                module.single<Stripe>(definition = SingletonFactory(7))
                module.single<ProviderClient>(
                    named(ReadOnlyProviderList::class.qualifiedName ?: ""),
                    definition = SingletonFactory(8)
                )
                // Binds a dialog manager within the scope of the card-add activity.
                module.scope<StripeCardAddActivity> {
                    bindDialogManager()
                }
                Unit
            }
            27 -> {
                val fragment = receiver as SelectTripsFragment
                // Only tabs tagged with a ZonedDateTime select a date; a tab with any other tag,
                // or none, is ignored.
                val time = (p1 as TabInfo).tag as? ZonedDateTime
                if (time != null) {
                    fragment.onDateSelected(time)
                }
                Unit
            }
            28 -> {
                val fragment = receiver as LanveNoPanelContentFragment
                val state = BottomPanelFragment.State.HalfExpanded
                val states: Iterable<BottomPanelFragment.State?> =
                    listOf(BottomPanelFragment.State.Collapsed, state)
                // The panel is raised to HalfExpanded only when it is neither Collapsed nor
                // already HalfExpanded and the view model's lock is not enabled. A missing bottom
                // panel gives a null state, which passes the first check, and the safe call then
                // does nothing.
                if (!states.contains(fragment.bottomPanel?.currentState()) &&
                    !((fragment.viewModel as LanveNoViewModel2).panelLock as TicketValidator).isEnabled
                ) {
                    fragment.bottomPanel?.setState(state)
                }
                Unit
            }
            else -> {
                (receiver as SettingsViewModel2).viewState.postValue(p1 as ViewState)
                Unit
            }
        }
    }
}
