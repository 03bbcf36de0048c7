/*
 * Packs many unrelated small operations into one zero-argument function: the constructor stores a
 * case number and a receiver, and each call to invoke casts the receiver to the type that case
 * expects and runs that case's step. The result is untyped. Callers get a decoded config object, a
 * client, a descriptor, a number, a list of views or Unit, depending on the case. No state is kept
 * between calls, so the same instance can be invoked again and repeats its work each time. The
 * file-level suppression lets the code reach library members that normal visibility rules hide,
 * such as the internal serialization descriptor helpers used below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch3

import app.account2.AccountViewModel
import android.util.Base64
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import auth.GoogleAuthConfig
import binding.PanelBinding
import app.ui.binding.SearchResultsBinding
import builders.BuilderAction
import checkout.GiftingCheckoutViewModel
import checkout.ResentPrompt
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoToValidation
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.payment.littlepay.mobile.impl.LittlePayMobilePaymentActivity
import co.zenbevo.android.lib.payment.littlepay.wallet.impl.LittlePayWalletPaymentActivity
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore_Impl
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.wallet.Wallet
import compat.Drawables
import dialogs.DialogDelegate
import drawables.DrawableProvider
import app.manage.favourites.FavouritesAdapter
import java.time.format.DateTimeFormatter
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import app.maps.sorting.NearbyStopsViewModel
import panels.PanelController
import permissions.LocationPermissions
import places.PlaceDao_Impl
import product.ProductViewModel
import providers.ProviderSelector
import purchase.PurchaseBarListener
import reorder.ReorderCallback
import resource.Success
import searchstate.ResetSearch
import settings.AppSettings
import settings.SettingsRepository
import sheet.SheetDelegate
import signin.GoogleSignInClientProvider
import status.StatusViewModel
import status.UiState
import travel.nornerio.app.activities.disruptions.DisruptionsFragment
import travel.nornerio.app.activities.main.account.AccountFragment
import travel.nornerio.app.activities.main.search.SearchFragment
import travel.nornerio.app.activities.main.search.SearchViewModel
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.JourneyResultsFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.purchase.productVariants.ProductVariantsFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import wallet.WalletClientProvider

/** Deferred action chosen by [caseIndex] and run against [target]. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DispatchAction(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
) : () -> Any? {
    /**
     * Each branch first casts target with `as`, so a receiver of the wrong type throws
     * ClassCastException before any work is done. Calls to Android views or fragments must run
     * where those objects may be touched.
     */
    override fun invoke(): Any? {
        val _self = target
        // Any value outside 0 to 28, including negatives, falls through to the final else branch.
        return when (caseIndex) {
            0 -> {
                // Decodes a setting stored as Base64 text into UTF-8 JSON, then into a
                // RenvoToValidation. Malformed Base64 or JSON throws instead of returning null.
                _self as RenvoToValidationFragment
                ((_self.settingsRepository.value as SettingsRepository).current() as AppSettings)
                    .renvoToValidation
                    .let { Base64.decode(it, 0) }
                    .let { String(it, Charsets.UTF_8) }
                    .let { JsonUtxDefaults.defaultJson.decodeFromString(RenvoToValidation.serializer(), it) }
            }
            1 -> {
                // Makes the list recompute its item decorations on the next layout without
                // rebinding items.
                _self as DisruptionsFragment
                (_self.requireBinding().transitRoutes.recyclerView as RecyclerView).invalidateItemDecorations()
            }
            2 -> {
                _self as ProviderSelector
                // Picks the registry item whose id matches the saved provider setting. If none
                // matches, it uses the item with id "null". If that item is also missing, first
                // throws NoSuchElementException.
                _self.registry.items.let { items ->
                    items.firstOrNull {
                        it.id == ((_self.settingsRepository as SettingsRepository).current() as AppSettings).dvdProvider
                    } ?: items.first { it.id == "null" }
                }
            }
            3 -> {
                _self as GiftingCheckoutViewModel
                // postValue can be called off the main thread. If several values are posted before
                // the main thread runs, observers see only the last one.
                _self.variantLiveData.postValue(ResentPrompt())
            }
            4 -> {
                _self as StatusViewModel
                _self.changes.postValue(UiState.Success)
            }
            5 -> {
                _self as AccountFragment
                ((_self.viewModel as AccountViewModel).userManager as ZenbeVoUserManager)
                    .logout()
                    .subscribe()
                // Makes this branch return Unit instead of the subscription handle.
                Unit
            }
            6 -> {
                _self as AccountViewModel
                // Returns the navigator without running anything on it.
                _self.navigator
            }
            7 -> {
                _self as PurchaseBarFragment
                (_self.listener as PurchaseBarListener).onPurchaseRequested()
                Unit
            }
            8 -> {
                _self as ProductViewModel
                _self.purchaseState.postValue(Success(null))
            }
            9 -> {
                _self as OperatorListFragment
                _self.requireBinding().operatorList
                    .scrollToPosition(0)
            }
            10 -> {
                (_self as Function0<*>)()
                Unit
            }
            11 -> {
                run {
                    _self as GoogleSignInClientProvider
                    // The server client id comes from the stored auth config. It is requested with
                    // an auth code that does not force a new refresh token (the false argument).
                    val serverClientId = (_self.configProvider.store.googleAuth as GoogleAuthConfig).serverClientId
                    GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestServerAuthCode(serverClientId, false)
                        .requestEmail()
                        .build()
                        .let { options ->
                            GoogleSignIn.getClient(_self.context, options)
                        }
                }
            }
            12 -> {
                run {
                    _self as PolymorphicSerializer<*>
                    // Builds a descriptor of open polymorphic kind. Its elements come from a
                    // second deferred builder with case 29 on the same serializer. withContext
                    // then links the descriptor to the serializer's base class.
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                        BuilderAction(29, _self).invoke(this)
                    }.withContext(_self.baseClass)
                }
            }
            13 -> {
                _self as DrawableProvider
                // Loads a fixed drawable resource through the compat helper, using the provider's
                // context.
                Drawables.get(_self.context, 2131231247)
            }
            14 -> {
                run {
                    _self as SearchFragment
                    // Popping the back stack after state is saved would throw
                    // IllegalStateException, and reading parentFragmentManager throws when
                    // detached. Both checks must pass before the pop and the reset event run, in
                    // that order.
                    if (_self.isAdded && !_self.parentFragmentManager.isStateSaved) {
                        _self.parentFragmentManager.popBackStack()
                        (_self.requireViewModel() as SearchViewModel)
                            .actionSubject.onNext(
                                ResetSearch
                            )
                    }
                }
            }
            15 -> {
                _self as ProductVariantsFragment
                // Reads an integer resource and widens it to Long.
                _self.resources.getInteger(2131427377).toLong()
            }
            16 -> {
                _self as SerialDescriptorImpl
                // Hashes the descriptor together with its type parameter descriptors.
                _self.hashCodeImpl(_self.typeParametersDescriptors)
            }
            17 -> {
                _self as NearbyStopsViewModel
                ((_self.currentSettings() as AppSettings).nearbyTransitStopDistanceMetres * (_self.currentSettings() as AppSettings).nearbyTransitStopRequestDistanceMultiplier)
            }
            18 -> {
                // Makes a new DAO bound to the given room store on every call.
                PlaceDao_Impl(_self as ZenbeVoPlacesRoomStore_Impl)
            }
            19 -> {
                _self as SearchResultsBinding
                _self.resultsList
                    .scrollToPosition(0)
            }
            20 -> {
                _self as PanelController
                // Header then body. Case 22 adds the footer from the binding.
                listOf(_self.header(), _self.body())
            }
            21 -> {
                _self as LittlePayMobilePaymentActivity
                // 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result once finish
                // closes the activity.
                _self.setResult(0)
                _self.finish()
            }
            22 -> {
                _self as PanelController
                listOf(_self.header(), _self.body(), (_self.binding as PanelBinding).footer)
            }
            23 -> {
                _self as SheetDelegate
                // Runs the toolbar action button's click handler as if the user tapped it. Case 26
                // does the same for a dialog.
                _self.binding.header.toolbar.actionButton.performClick()
                Unit
            }
            24 -> {
                run {
                    _self as LittlePayWalletPaymentActivity
                    // 3 selects the test wallet environment, 1 production
                    val environment = when (_self.paymentConfig.value.remoteConfig.littlePayGooglePayTestEnvironment) {
                        true -> 3
                        false -> 1
                    }
                    // The activity itself is the context, so the client is tied to this activity.
                    Wallet.getPaymentsClient(
                        _self,
                        Wallet.WalletOptions.Builder().setEnvironment(environment).build(),
                    )
                }
            }
            25 -> {
                run {
                    _self as WalletClientProvider
                    // Same flag-to-environment mapping as case 24, but it reads config directly
                    // and builds the client from the provider's context.
                    val environment = when (_self.config.remoteConfig.littlePayGooglePayTestEnvironment) {
                        true -> 3
                        false -> 1
                    }
                    Wallet.getPaymentsClient(
                        _self.context,
                        Wallet.WalletOptions.Builder().setEnvironment(environment).build(),
                    )
                }
            }
            26 -> {
                _self as DialogDelegate
                _self.binding.header.toolbar.actionButton.performClick()
                Unit
            }
            27 -> {
                _self as LanveNoMapFragment
                // Null when the fragment has no context, otherwise the permission result.
                _self.context?.let { LocationPermissions.isGranted(it) }
            }
            28 -> {
                // The helper does nothing until a caller attaches it to a RecyclerView.
                ItemTouchHelper(ReorderCallback(_self as FavouritesAdapter))
            }
            else -> {
                // The pattern comes from a string resource. An invalid pattern makes ofPattern
                // throw IllegalArgumentException.
                _self as JourneyResultsFragment
                DateTimeFormatter.ofPattern(_self.getString(2132018561))
            }
        }
    }
}
