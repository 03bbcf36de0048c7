/*
 * Holds one zero-argument callback class whose invoke runs one of many unrelated bodies, picked by
 * an integer selector. Each body casts the two captured values, first and second, to the types it
 * expects. The bodies cover UI reactions (dialogs, date pickers, panels, lists, settings),
 * removing a payment method, building config objects, building a JSON name-to-index map and
 * GIF-aware image decoding. Most bodies return Unit, but some return true, a built object, a map,
 * a Boolean or a decoded result, and three only throw. If the selector does not match the captured
 * types, the failure is a ClassCastException raised when invoke runs, not when the object is
 * built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import android.app.Application
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Bundle
import android.util.Log
import android.view.VelocityTracker
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.MutableLiveData
import app.bindings.factory.PaymentViewModel
import app.codec.TamperReason
import app.config2.AppConfig
import app.config2.ConfigProvider
import app.config4.AppClientConfig
import app.config4.ContextLambda
import app.config4.RemoteConfigSettings
import checkout.DatePickerItem
import checkout.DatePickerViewState
import app.dispatch8.SwitchFunction
import coil.decode.SourceImageSource
import coil.decode.ImageSource
import app.imaging.FrameDelayFixingSource
import app.imaging.GifHeaders
import app.imaging.HeaderDecodedListener
import kotlinx.serialization.json.JsonNames
import app.payment2.JsonFormat
import app.jsonsupport.JsonNameMaps
import app.lambdas.BinaryFunction
import app.lambdas.ZeroArgFunction
import app.lambdas2.ActionSetting
import app.lambdas2.BooleanSetting
import app.manage.favourites.FavouritesAdapter
import app.manage.favourites.PlaceRowViewHolder
import app.navigation2.CustomScreen
import app.navigation2.ScreenRegistry
import app.reservations.list.TicketFilterFunction
import app.resource.Success
import app.resource.ValueHolder
import app.screens.ScreenAction
import app.serialization.GeneratedClassDescriptor
import app.serialization.kinds.PolymorphicKinds
import app.serialization.kinds.SerialKinds
import app.serialization.kinds.StructureKinds
import app.store.StoreFactory
import app.ticket.ui.TicketModelItem
import app.tickets.list.TicketsRefreshAction
import app.ui.keyboard.KeyboardController
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import app.ui.screens.CustomLinkItem
import app.util2.BundleParcels
import app.util2.StorePrefs
import app.util3.ActionGuard
import app.util3.DefaultPreferences
import app.util3.SourceBuffers
import scheduling.scheduleUpdate
import app.walletstate.WalletStateViewModel
import app.walletstate.tamperReason
import app.callbacks.SwitchCallback
import travel.ticketless.app.activities.main.tickets.wallet.screenLauncher
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import v4.DialogManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import coil.decode.ImageDecoderDecoder
import imaging.SourceDecoder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import travel.ticketless.app.activities.alerts.AlertsContract
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.ticketless.app.activities.gift.GiftTicketActivity
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import travel.ticketless.app.activities.main.tickets.wallet.WalletViewModel
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyTimes
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker.JourneyTimePickerDialogFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.ticketless.app.activities.pelmetor.PelmeTorViewModel
import travel.ticketless.app.client.NornerioApplication
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.ticketless.app.ui.panel.PanelListener

/**
 * Shared zero-argument callback; [selector] chooses which body runs with the captured [first] and [second].
 */
class DispatchingLambda : ZeroArgFunction<Any?> {

    /**
     * Picks the branch in invoke; any value outside 0 to 27 falls to the else branch, which treats
     * first as an alert.
     */
    @JvmField
    val selector: Int

    /**
     * What this holds depends on the selector: a model, view holder, list or setting, and for
     * selectors 3 and 22 it may be null.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(selector: Int, first: Any?, function: Function1<*, *>) {
        // Stores the given function as second, so branches that call second as a lambda can be
        // built from this constructor.
        this.selector = selector
        this.first = first
        this.second = function
    }

    /**
     * Takes the same three values in a different order; nothing is checked here, so wrong types
     * surface only when invoke runs.
     */
    constructor(second: Any?, selector: Int, first: Any?) {
        this.selector = selector
        this.second = second
        this.first = first
    }

    /**
     * Generic casts are unchecked at runtime, so casting to List<TicketModelItem> accepts any list
     * and a wrong element type fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        // Passes the disruption's url to the link callback, even when that url is null.
        0 -> {
            val onLinkClick = second as (String?) -> Unit
            onLinkClick.invoke((first as DisruptionsContract.Model.Disruption).url)
            Unit
        }

        // Clears the unsaved-edits flag and the displayed tokens before posting success, so
        // observers of the result already see the cleared state.
        1 -> {
            val vm = second as PelmeTorViewModel
            val action = first as MutableLiveData<Result<Unit>>
            vm.hasUnsavedEdits.onNext(false)
            vm.displayedTokens = null
            action.postValue(Result.success(Unit))
            Unit
        }

        // Returns true rather than Unit, so the caller receives a Boolean from this branch.
        2 -> {
            val adapter = second as FavouritesAdapter
            val holder = first as PlaceRowViewHolder

            val itemTouchHelper = adapter.itemTouchHelper

            itemTouchHelper.startDrag(holder)
            true
        }

        // Logs the close event, hides the keyboard only when a controller was captured, then
        // finishes; a controller of another implementation fails the cast.
        3 -> {
            val activity = second as GiftTicketActivity
            AnalyticsModules.logEvent(activity.analytics, "inbox_gift_closed")
            (first as KeyboardController?)?.let { controller ->
                (controller as DelegatingSoftwareKeyboardController).hide()
            }
            activity.finish()
            Unit
        }

        4 -> {
            (second as (Any?) -> Unit).invoke((first as DatePickerItem).representedDate)
            Unit
        }

        // Sends the date of the first selected item, or null when no item is selected or the list
        // is empty; if two items are selected, the earlier one wins.
        5 -> {
            val onDateSelectedListener = second as (Any?) -> Unit
            onDateSelectedListener.invoke(
                (first as DatePickerViewState).items.firstOrNull { item -> item.selected }?.representedDate
            )
            Unit
        }

        // Removes a payment method from the loaded list. Example: methods [A, B(lastUsed), C],
        // removing A while A is the stored default, gives the list [B, C] and the default B; if no
        // remaining method is lastUsed, the stored default becomes null.
        6 -> {
            val store = second as PaymentViewModel
            val paymentMethod = first as PaymentMethodModel
            val methodsAdapter = store.paymentMethods
            val methodsState = methodsAdapter.value as ValueHolder<*>?
            val defId = paymentMethod.paymentMethodId
            // If the methods are not loaded as Success, the list and the stored default stay
            // untouched.
            if (methodsState is Success) {
                val methods = methodsState.value as List<PaymentMethodModel>?
                if (methods != null) {
                    // Filtering uses equality, so every entry equal to the removed method is
                    // dropped, not only the first.
                    val filtered = methods.filter { item -> item != paymentMethod }
                    val type = StoreManager.StoreType.USER
                    val storeItem = store.storeItem
                    // The default is reassigned only when the removed method's id is the one
                    // currently stored as the default.
                    if (StorePrefs.getString((storeItem as StoreFactory).storeFor(type), "KEY_DEFAULT_PAYMENT_METHOD_ID") == defId) {
                        val preferences = (storeItem as StoreFactory).storeFor(type)
                        val preferredDefaultMethodId = filtered.firstOrNull { it.lastUsed }?.paymentMethodId
                        StorePrefs.putString(preferences, "KEY_DEFAULT_PAYMENT_METHOD_ID", preferredDefaultMethodId)
                    }
                    methodsAdapter.postValue(Success(filtered))
                }
            }
            // Posted even when the list is not loaded or is null, so the load state always
            // gets the removed id.
            store.loadState.postValue(Success(defId))
            Unit
        }

        // Builds a modal confirmation dialog tagged "dialog:confirm_sign_out" from string
        // resources; the positive button answers Button1 and the negative answers Cancel.
        7 -> {
            val context = second as Context
            val dialogManager = first as DialogManager
            val title = context.getString(2132018283)
            val message = context.getString(2132018640)
            val positiveAction = DialogAction(DialogResponse.Button1, context.getString(2132018642))
            val negativeAction = DialogAction(DialogResponse.Cancel, context.getString(2132017380))
            (dialogManager as DialogManagerImpl).show(
                DialogKind.Generic(
                    "dialog:confirm_sign_out",
                    title,
                    message,
                    positiveAction,
                    negativeAction,
                    isModal = true
                )
            )
            Unit
        }

        // Reads the config at call time and builds a new AppClientConfig on each invoke, so
        // repeated calls do not share an instance.
        8 -> {
            val configProvider = second as ConfigProvider
            val application = first as NornerioApplication
            val config: AppConfig = configProvider.getConfig()
            AppClientConfig(config, application)
        }

        9 -> {
            // SealedClassSerializer's descriptor: its subclass serializers and annotations are
            // private to kotlinx-serialization.
            throw IllegalStateException("kind 9: kotlinx-serialization internal, not created by the app")
        }

        // Combines the client config's sources with the given config into a new settings object.
        10 -> {
            val appClientConfig = second as AppClientConfig
            val clientConfig = first as AppConfig
            val settings = RemoteConfigSettings(appClientConfig.sources, clientConfig)
            settings
        }

        11 -> {
            // EnumSerializer's descriptor: its values and overridden descriptor are private to
            // kotlinx-serialization.
            throw IllegalStateException("kind 11: kotlinx-serialization internal, not created by the app")
        }

        12 -> {
            // ObjectSerializer's descriptor: its annotations are private to kotlinx-serialization.
            throw IllegalStateException("kind 12: kotlinx-serialization internal, not created by the app")
        }

        // Builds the map from JSON names to element indices used when decoding by name.
        13 -> {
            val serialDescriptor = second as SerialDescriptor
            val jsonFormat = first as JsonFormat
            // Insertion order is kept, so alternative names come before an element's own or
            // strategy name.
            val linkedHashMap = LinkedHashMap<String, Int>()
            // Names are matched case-insensitively only for enums when the format asks for it.
            val ignoreCase = jsonFormat.configuration.decodeEnumsCaseInsensitive && serialDescriptor.kind == SerialKinds.ENUM
            // The format's naming strategy for property names, if it has one.
            val strategy = JsonNameMaps.checkDescriptor(jsonFormat, serialDescriptor)
            val elementsCount = serialDescriptor.elementsCount

            // Visits every element index once, from 0 to elementsCount - 1.
            for (index in 0 until elementsCount) {
                val annotations = serialDescriptor.getElementAnnotations(index)
                // singleOrNull gives null when an element carries two JsonNames annotations, so
                // then none of its alternatives are added.
                val jsonNamesOrNull =
                    annotations.filterIsInstance<JsonNames>().singleOrNull() as JsonNames?

                jsonNamesOrNull?.names?.let { names ->
                    for (name in names) {
                        // Locale.ROOT keeps lowercasing independent of the device locale, so a
                        // name such as "ID" always becomes "id".
                        val string2 = if (ignoreCase) name.lowercase(Locale.ROOT) else name
                        JsonNameMaps.putName(linkedHashMap, serialDescriptor, string2, index)
                    }
                }

                // With case-sensitive matching, only alternative names and the strategy's names enter the map. Example:
                // with ignoreCase, element 0 "Status" with the alternative "state" gives
                // {"state"=0, "status"=0}, alternatives first.
                val lowercaseName = if (ignoreCase) {
                    serialDescriptor.getElementName(index).lowercase(Locale.ROOT)
                } else {
                    strategy?.serialNameForJson(serialDescriptor, index, serialDescriptor.getElementName(index))
                }

                // The name is null when matching is case-sensitive and the format has no naming
                // strategy; then only the alternatives are registered.
                if (lowercaseName != null) {
                    JsonNameMaps.putName(linkedHashMap, serialDescriptor, lowercaseName, index)
                }
            }
            // An empty result is returned as the shared empty map instead of the freshly built
            // one.
            if (linkedHashMap.isEmpty()) emptyMap<String, Int>() else linkedHashMap
        }

        // Acts only when the pager is not on its first page and the wallet reports tampering as
        // DETECTED.
        14 -> {
            val walletFragment = second as WalletFragment
            val tickets = first as List<TicketModelItem>
            val currentItem = walletFragment.binding.viewPager.currentItem
            walletFragment.requireContext()
            if (currentItem != 0 &&
                (walletFragment.walletViewModel as WalletStateViewModel).tamperReason == TamperReason.DETECTED
            ) {
                // The guarded screen combines four ScreenActions with a filter over the captured
                // tickets.
                val content = CustomScreen(
                    ScreenAction(3),
                    TicketFilterFunction(tickets, 5),
                    ScreenAction(4),
                    ScreenAction(5),
                    ScreenAction(6)
                )
                // The callback passed along carries the wallet fragment.
                ActionGuard.show(walletFragment.screenLauncher, content, SwitchCallback(8, walletFragment))
            }
            Unit
        }

        // Records that a ticket was purchased or downloaded, then posts success on the activation
        // result.
        15 -> {
            val viewModel = second as WalletViewModel
            val ticketActivation = first as MutableLiveData<ValueHolder<Unit>>
            val editor = DefaultPreferences.of(viewModel.getApplication<Application>()).edit()
            editor.putBoolean("TICKET_PURCHASED_OR_DOWNLOADED", true)
            // apply writes the preference asynchronously, so the flag may not be on disk yet when
            // success is posted.
            editor.apply()
            ticketActivation.postValue(Success(Unit))
            Unit
        }

        16 -> {
            val ticketListFragment = second as TicketListFragment
            val tickets = first as List<TicketModelItem>
            // When there is no update, nothing is scheduled.
            val ticketsUpdate = ticketListFragment.createTicketsUpdate(tickets)
            if (ticketsUpdate != null) {
                // Schedules the update together with a refresh action that carries the same
                // tickets.
                scheduleUpdate(
                    ticketListFragment.updateScheduler,
                    ticketsUpdate,
                    TicketsRefreshAction(ticketListFragment, tickets, 1), 2
                )
            }
            Unit
        }

        // Returns true only when the list cannot scroll forward and at least one visible item
        // passes the check; with no visible items it returns false.
        17 -> {
            val lazyListState = first as LazyListState
            val lastItemCheck = second as (Any?) -> Boolean
            lazyListState.canScrollForward.not() && (lazyListState.layoutInfo.visibleItemsInfo as Iterable<*>).any { item -> lastItemCheck(item) }
        }

        // Passes the captured link item straight to the click callback.
        18 -> {
            (second as (CustomLinkItem) -> Unit).invoke(first as CustomLinkItem)
            Unit
        }

        // Reports only the setting's key to the click callback.
        19 -> {
            val onActionSettingClick = second as (String) -> Unit
            val key = (first as ActionSetting).key

            onActionSettingClick.invoke(key)
            Unit
        }

        // Sends the inverted value, so a setting holding true sends (key, false), and returns
        // true.
        20 -> {
            val onSettingChanged = second as BinaryFunction<Any?, Any?, Any?>
            val key = first as BooleanSetting
            val newValue = !key.value
            onSettingChanged.invoke(key.key, newValue)
            true
        }

        // Applies a date chosen in a single-date picker to the journey time picker.
        21 -> {
            val bundle = second as Bundle
            val fragment = first as JourneyTimePickerDialogFragment
            // The class loader is set before reading so the SingleDateMode parcelable can be
            // rebuilt from the bundle.
            bundle.classLoader = SingleDateMode::class.java.classLoader
            val single = BundleParcels.getParcelable(bundle, "PICKER_RESULT_KEY", SingleDateMode::class.java) as SingleDateMode?
            single?.let { resultSingle ->
                val selectedDate = resultSingle.selectedDate
                if (selectedDate != null) {
                    val date = selectedDate.toLocalDate()
                    fragment.applyDate(date)
                    fragment.currentPickerDate = date
                    // Keeps the time of day of the current journey time but places it on the new
                    // date, then passes only that time of day on.
                    val time = date.atTime(
                        JourneyTimes.toDateTime(fragment.journeyTime(), fragment.clock).toLocalTime()
                    ).toLocalTime()
                    // The time picker is updated after the date and currentPickerDate are set.
                    fragment.updateTimePicker(time)
                }
            }
            Unit
        }

        // When the panel has content, refreshes its sizes and then passes the current slide offset
        // to that content.
        22 -> {
            val bottomPanelFragment = second as BottomPanelFragment
            val content = bottomPanelFragment.content
            if (content != null) {
                val offset = bottomPanelFragment.slideOffset

                val sheetHeight = bottomPanelFragment.binding.sheetContainer.height
                val originalPanelHeight = bottomPanelFragment.binding.panel.bottom

                // Sizes are refreshed before the content receives the offset.
                bottomPanelFragment.refreshSizes()

                bottomPanelFragment.behavior

                val targetView = bottomPanelFragment.panelView
                val index = targetView?.let { view ->
                    bottomPanelFragment.content?.rowIndex(view)
                }
                content.setOffset(offset)
            }
            // Runs whether or not content is present, and uses the current slide offset.
            bottomPanelFragment.updateOffset(bottomPanelFragment.slideOffset)
            (first as ZeroArgFunction<Any?>?)?.invoke()
            // The optional callback in first runs after the offset is updated.
            Unit
        }

        // Registers a panel listener that wraps the callback; when the behavior is null, nothing
        // is registered.
        23 -> {
            val panelFragment = first as BottomPanelFragment
            val function = second as (Boolean?) -> Unit
            val listener = PanelListener(function, panelFragment)

            panelFragment.behavior?.addBottomSheetCallback(listener)
            Unit
        }

        // Opens directions to the tapped node with the other two arguments null, then logs the
        // tap.
        24 -> {
            val fragment = second as InfoPanelContentFragment
            val node = first as SelectNodeContract.NodeModel
            fragment.directionsLauncher.openDirections(null, node, null)
            AnalyticsModules.logEvent(fragment.analytics(), "transit_panel_directions_tapped")
            Unit
        }

        // Decides whether to jump the arrivals list back to the top when new arrivals arrive.
        25 -> {
            val fragment = second as ArrivalsFragment
            val arrivals = first as List<*>
            val host = fragment.infoPanelHost
            // An expanded panel keeps its scroll position unless the host asked for a reset.
            val keepPosition = if (host == null || !(host as InfoPanelContentFragment).pendingScrollToTop) {
                val panelHost = fragment.infoPanelHost
                val state = if (panelHost != null) {
                    (panelHost as InfoPanelContentFragment).bottomPanel?.currentState()
                } else {
                    null
                }
                state == BottomPanelFragment.State.Expanded
            } else {
                false
            }
            // The view check stops binding from being used when the fragment has no view.
            if (!keepPosition && arrivals.isNotEmpty() && fragment.view != null) {
                fragment.binding.recyclerView.scrollToPosition(0)
            }
            // The pending reset is cleared after every update, whether or not a scroll happened.
            val currentHost = fragment.infoPanelHost
            if (currentHost != null) {
                (currentHost as InfoPanelContentFragment).pendingScrollToTop = false
            }
            Unit
        }

        // Mirrors the journey picker branch, but keeps the time of day from the dialog's selected
        // date-time.
        26 -> {
            val arrivalsBundle = second as Bundle
            val timePickerDialogFragment = first as TransitTimePickerDialogFragment
            // Set before reading, so the parcelable's class can be loaded.
            arrivalsBundle.classLoader = SingleDateMode::class.java.classLoader
            val singleModeResult =
                BundleParcels.getParcelable(arrivalsBundle, "PICKER_RESULT_KEY", SingleDateMode::class.java) as SingleDateMode?

            singleModeResult?.let { result ->
                val date = result.selectedDate
                if (date != null) {
                    val day = date.toLocalDate()
                    timePickerDialogFragment.updateDateControls(day)
                    timePickerDialogFragment.currentPickerDate = day
                    val time3 = day.atTime(timePickerDialogFragment.selectedDateTime.toLocalTime())
                        .toLocalTime()
                    timePickerDialogFragment.updateTimeControls(time3)
                }
            }
            Unit
        }

        // Decodes an image through the platform ImageDecoder, fixing GIF frame delays first when
        // preprocessing is requested.
        27 -> {
            val animateRenderer = first as Ref.BooleanRef
            val drawable = Ref.ObjectRef<ImageDecoder?>()
            val request = second as SourceDecoder
            var source: ImageSource = request.source
            if (request.preprocess) {
                val metadata = source.source()
                // Only sources whose leading bytes match either GIF header are wrapped; other
                // formats decode unchanged.
                if (metadata.rangeEquals(0L, GifHeaders.GIF89A) || metadata.rangeEquals(0L, GifHeaders.GIF87A)) {
                    // Wrap the source so frame delays are fixed while decoding.
                    val peekedSource = SourceBuffers.buffer(FrameDelayFixingSource(source.source()))
                    // Selector 2 is passed as given together with the request's context.
                    val sourceCallback = ContextLambda(2, request.options.context)
                    source = SourceImageSource(peekedSource, sourceCallback, null)
                }
            }
            // The decoder recorded by the header listener and the source are closed even when
            // decoding throws.
            try {
                // The header listener receives the holder for the decoder and the renderer flag,
                // so it can record both during decoding.
                ImageDecoder.decodeDrawable(request.toImageDecoderSource(source), HeaderDecodedListener(drawable, request, animateRenderer))
            } finally {
                drawable.element?.close()
                source.close()
            }
        }

        else -> {
            // Fallback for any selector not matched above: passes the alert's url, which may be
            // null, to the listener.
            val listener = second as (String?) -> Unit
            listener.invoke((first as AlertsContract.Model.Alert).url)
            Unit
        }
    }
}
