/*
 * Maps an integer kind to one of many unrelated callbacks, each of which casts its argument and
 * the stored target to the types that branch expects and then acts on them. The actions include
 * posting values to view models or streams, opening links, dialogs or activities, handling back
 * presses, filling analytics events, and editing shortcuts. Because kind is a val set at
 * construction, one instance runs the same branch on every call. A wrong argument or target type
 * fails with ClassCastException at that branch's cast, and each branch that does not throw returns
 * Unit.
 */
package app.dispatch2

import app.userdetails.ui.TicketViewModel
import app.agencies.AgencyListViewModel
import app.ui.operators.AgencyLogFunction
import analytics.AnalyticsEventBuilder
import android.content.Context
import android.view.View
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.navigation.Navigation
import app.agencies2.OperatorListSelector
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReportingKt
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import agency.links.CustomLinkLogger
import agency.links.CustomLinksViewModel
import app.debug.AppHelpers
import dialogs.DialogManager
import app.disruptions.DisruptionsResult
import analytics.events.FeedbackState
import analytics.events.HiddenFeedbackState
import analytics.events.HowsItGoingFeedbackState
import analytics.events.RatingPromptManager
import analytics.events.ShowLeaveFeedbackEvent
import analytics.FirebaseAnalyticsTracker
import app.gift.GiftTicketErrorState
import app.util3.IntentUtils
import app.util3.MessageDisplay
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import links.LinkRepository
import app.logging2.LogMessage
import app.logging2.Logger2
import app.ads.MainViewModelHolder
import app.viewmodels.MapViewModel
import mapview.ViewState
import navhost.MainNavigationHost
import app.shortcut.NotificationHelper
import app.navigation2.BottomNavContext
import app.navigation2.WelcomeScreen
import operatorconfig.OperatorListConfig
import app.list.rx.ItemSubjectHolder
import app.agencies2.ErrorState
import app.agencies2.LoadedState
import app.agencies2.LoadingState
import app.agencies2.OperatorListEmpty2
import app.agencies2.OperatorListModel
import app.product.navigation.ProductListViewModel
import app.navigation.ActivityNavigator
import app.navigation.PostPurchaseActivityHolder
import app.resource.ValueHolder
import app.ui.shortcuts.AddShortcut
import app.ui.shortcuts.CallEvent
import app.ui.shortcuts.PurchaseEvent
import app.ui.shortcuts.PurchaseEventHandler
import app.ui.shortcuts.RemoveShortcut
import app.tickets.SmartcardTicketMatcher
import travel.nornerio.app.activities.customLinks.CustomLinksActivity
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel
import travel.nornerio.app.activities.infoPanel.InfoPanelActivity
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.MainContract.NavigationItem
import travel.nornerio.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment
import travel.nornerio.app.activities.purchase.PurchaseActivity
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarAddFragment
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.all.AllOperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
import travel.nornerio.app.activities.susi.common.SusiActivity
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.RenvoToValidationFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.validation.VisualValidationFragment
import travel.nornerio.app.activities.vault.PaymentVaultActivity
import travel.nornerio.app.ui.views.SearchToolbarView
import purchase.tripgroups.TripGroup
import app.util2.ListUtils
import app.util2.ResourceStateUtil
import app.util2.putString
import app.vehicles.VehicleDisplayRepository
import app.vehicle.VehicleSessionObserver
import java.io.IOException
import java.util.Date
import app.util2.ErrorMessages

/**
 * Runs one of several single-argument callbacks, chosen by [kind], against [target].
 */
@OptIn(InternalSerializationApi::class)
class CallbackDispatcher(val kind: Int, val target: Any) : (Any?) -> Any {
    /**
     * The result is Unit on every path that does not throw, so callers can use this like an (Any?)
     * -> Unit callback even though the declared return type is Any; p1 is cast separately inside
     * each branch.
     */
    override fun invoke(p1: Any?): Any {
        val arg = p1
        when (kind) {
            0 -> {
                // Kinds 0, 3, 4, 13, 15, 17, 23 and 24, and any kind outside 0 to 28 (the else
                // branch), throw IllegalStateException, so an instance built with one of these
                // kinds fails on its first call.
                throw IllegalStateException("kind 0: Coil DiskLruCache internal, not created by the app")
            }
            1 -> {
                // Handles a tapped custom-link item on CustomLinksActivity: an item with a
                // non-empty children list is shown as a nested fragment, and only leaf items are
                // acted on according to their type.
                val item = arg as AgencyCustomLinkModel
                val self = target as CustomLinksActivity
                val children = item.children
                if (children != null && !children.isEmpty()) {
                    self.showFragment(item, false)
                } else {
                    // Email, Telephone and SMS each launch with a null value replaced by an empty
                    // string and then finish the activity; WebPage finishes even when value is
                    // null, in which case no page is opened.
                    val displayKind = item.type
                    val value = item.value
                    if (displayKind == PresenceKind.Email) {
                        IntentUtils.sendEmail(self, value ?: "", "", "")
                        self.finish()
                    } else if (displayKind == PresenceKind.Telephone) {
                        IntentUtils.dialNumber(self, value ?: "")
                        self.finish()
                    } else if (displayKind == PresenceKind.SMS) {
                        IntentUtils.sendSms(self, value ?: "")
                        self.finish()
                    } else if (displayKind == PresenceKind.WebPage) {
                        if (value != null) {
                            val v1 = self.linkRepositoryLazy.value as LinkRepository
                            MessageDisplay.openWebPage(v1, value, self)
                        }
                        self.finish()
                    } else if (value != null) {
                        if (URLUtil.isValidUrl(value)) {
                            IntentUtils.openUrl(self, value)
                            self.finish()
                        }
                    }
                }
                (self.analytics as FirebaseAnalyticsTracker).logEvent("custom_link_item_tapped", CustomLinkLogger(item, 0))
                return Unit
            }
            2 -> {
                // Pushes the holder's list into linksSubject; a null value is skipped, so
                // subscribers never receive null from this branch.
                val receiver = arg as ValueHolder<*>
                val self = target as CustomLinksViewModel
                val result = receiver.value as List<*>?
                if (result != null) {
                    self.linksSubject.onNext(result)
                }
                return Unit
            }
            3 -> {
                throw IllegalStateException("kind 3: not created by the app")
            }
            4 -> {
                throw IllegalStateException("kind 4: not created by the app")
            }
            5 -> {
                // Replaces agencyNames with the given map as a whole; the generic cast is
                // unchecked, so keys or values that are not String only fail later, when entries
                // are read as String.
                val agencyIds = arg as Map<*, *>
                (target as VehicleDisplayRepository).agencyNames = agencyIds as Map<String, String>
                return Unit
            }
            6 -> {
                // postValue hands the value to the main thread; if it is called several times
                // before delivery, observers see only the last value. The same applies to kind 7.
                val state = arg as DisruptionsResult
                val events = (target as DisruptionsViewModel).events
                events.postValue(state)
                return Unit
            }
            7 -> {
                val state = arg as ViewState
                val liveData = (target as MapViewModel).liveData
                liveData.postValue(state)
                return Unit
            }
            8 -> {
                // Forwards the whole ValueHolder, not its unwrapped value, to the state stream.
                val state = arg as ValueHolder<*>
                val state2 = (target as VehicleSessionObserver).state
                state2.onNext(state)
                return Unit
            }
            9 -> {
                // Fills the error field of an analytics event from the gift-ticket error.
                val receiver = arg as AnalyticsEventBuilder
                val throwable = (target as GiftTicketErrorState).error
                // Connection errors give network. Response errors keep the server code only when
                // it starts with S_, so S_123 is kept while E_1 or a missing code becomes unknown.
                // Any other throwable, including null, gives unknown.
                val networkError: String = if (throwable != null && throwable is NetworkErrorException.Connection) {
                    "network"
                } else if (throwable is NetworkErrorException.Response) {
                    throwable.response?.errorCode?.let {
                        if (it.startsWith("S_")) it else "unknown"
                    } ?: "unknown"
                } else {
                    "unknown"
                }
                receiver.put("error", networkError)
                return Unit
            }
            10 -> {
                // Stores the laid-out size as a float Size, for example 300 by 120 pixels becomes
                // Size(300f, 120f); it is rewritten on each call, so the state follows the latest
                // layout pass.
                val item = arg as LayoutCoordinates
                val self = target as MutableState<Size>
                self.value = item.size.toSize()
                return Unit
            }
            11 -> {
                val receiver = arg as OnBackPressedCallback
                val self = target as PurchaseActivity
                // The activity finishes when the current destination id equals 2131362881, or when
                // popping the back stack fails. Otherwise it stays open.
                if (Navigation.findNavController(self, 2131362755).currentDestination?.id == 2131362881) {
                    self.finish()
                } else if (!Navigation.findNavController(self, 2131362755).popBackStack()) {
                    self.finish()
                }
                return Unit
            }
            12 -> {
                // Every throwable produces the same error dialog keyed dialog:rti_error; the
                // throwable itself is not shown, and the single button maps to Button1.
                val it = arg as Throwable
                val self = target as InfoPanelActivity
                val dialogManager = self.dialogManager
                val message = self.getString(2132018547)
                val response = DialogResponse.Button1
                val positiveText = self.getString(2132017530)
                (dialogManager as DialogManagerImpl).show(
                    DialogKind.Error("dialog:rti_error", message, DialogAction(response, positiveText))
                )
                return Unit
            }
            13 -> {
                throw IllegalStateException("kind 13: not created by the app")
            }
            14 -> {
                // Persists the feedback state under key state as a label: HiddenFeedbackState
                // stores hidden, HowsItGoingFeedbackState stores hows_it_going, and a null or
                // unmatched state stores a null label.
                val state = arg as FeedbackState?
                val store = (target as RatingPromptManager).store
                val label: String? = when (state) {
                    HiddenFeedbackState -> "hidden"
                    HowsItGoingFeedbackState -> "hows_it_going"
                    ShowLeaveFeedbackEvent.INSTANCE -> "leave_feedback"
                    else -> null
                }
                store.putString("state", label)
                return Unit
            }
            15 -> {
                throw IllegalStateException("kind 15: not created by the app")
            }
            16 -> {
                // Logs the tap first, then launches PaymentVaultActivity for a result through the
                // launcher and activity held in paymentRepository, passing the SlideUp and
                // SlideDown transitions.
                val it = arg as Unit
                val self = target as PurchaseBarAddFragment
                AnalyticsModules.logEvent(self.analytics, "checkout_select_payment_method_tapped")
                val holder = self.paymentRepository as PostPurchaseActivityHolder
                ActivityNavigator.startActivityForResult(
                    holder.launcher,
                    holder.activity,
                    PaymentVaultActivity::class,
                    ActivityTransition.SlideUp,
                    ActivityTransition.SlideDown
                )
                return Unit
            }
            17 -> {
                throw IllegalStateException("kind 17: not created by the app")
            }
            18 -> {
                val receiver = arg as OnBackPressedCallback
                val self = target as PaymentVaultActivity
                // Finishes only when there is nothing to pop.
                if (!Navigation.findNavController(self, 2131362754).popBackStack()) {
                    self.finish()
                }
                return Unit
            }
            19 -> {
                // Only checks that the argument is a Boolean: a non-Boolean throws
                // ClassCastException, and otherwise nothing happens.
                arg as Boolean
                return Unit
            }
            20 -> {
                // The dialog text comes from the passed context rather than from the target, and
                // the single action maps to Cancel.
                val context = arg as Context
                val dialogManager = target as DialogManager
                val string = context.getString(2132017750)
                val response = DialogResponse.Cancel
                val string2 = context.getString(2132017530)
                (dialogManager as DialogManagerImpl).show(
                    DialogKind.Error("dialog:email_client_error", string, DialogAction(response, string2))
                )
                return Unit
            }
            21 -> {
                val receiver = arg as AnalyticsEventBuilder
                // Fills the to_state field of an analytics event from the toolbar state.
                val targetState = target as SearchToolbarView.State
                // Switches on the ordinal: 0 gives ended and 1 gives started. Any other ordinal
                // throws NoWhenBranchMatchedException, so adding a third State constant makes this
                // branch throw for it.
                val targetState2 = when (targetState.ordinal) {
                    0 -> "ended"
                    1 -> "started"
                    else -> throw NoWhenBranchMatchedException()
                }
                receiver.put("to_state", targetState2)
                return Unit
            }
            22 -> {
                // Debug logging is gated by Logger2.isLoggable, so the stack walk runs only when
                // DEBUG is loggable; the state is posted to loadingState in either case.
                val state = arg as ValueHolder<List<AgencyModel>>
                val self = target as AgencyListViewModel
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    // With five or more frames, frame 4 is used as the caller; with one to four
                    // frames, the last one is used; with none, the entry records method n/a and
                    // line -1.
                    val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
                    // Caller frame for the log entry
                    val caller = if (stackTrace.isEmpty()) null else if (stackTrace.size <= 4) stackTrace.last() else stackTrace[4]
                    // The count reads null when the holder has no list, giving for example Found
                    // null agencies in the message.
                    val filter = state.value as List<*>?
                    val log = LogMessage(
                        "Found ${filter?.size} agencies in state=$state", level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name,
                        null, null, AgencyListViewModel::class.java,
                        caller?.methodName ?: "n/a", caller?.lineNumber ?: -1
                    )
                    Logger2.log(log)
                }
                self.loadingState.postValue(state)
                return Unit
            }
            23 -> {
                throw IllegalStateException("kind 23: not created by the app")
            }
            24 -> {
                throw IllegalStateException("kind 24: not created by the app")
            }
            25 -> {
                // Each shortcut event maps to one NotificationHelper call, and a CallEvent removes
                // all shortcuts.
                val event = arg as PurchaseEvent
                val context = (target as PurchaseEventHandler).context
                // RuntimeExceptions raised here, including NoWhenBranchMatchedException for an
                // unlisted event type, are passed to reportError instead of propagating, so the
                // callback still returns Unit.
                try {
                    when (event) {
                        is AddShortcut -> NotificationHelper.addShortcuts(context, ListUtils.singletonList(event.shortcut))
                        is RemoveShortcut -> NotificationHelper.removeShortcuts(context, ListUtils.singletonList(event.shortcutId))
                        is CallEvent -> NotificationHelper.removeAllShortcuts(context)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (exception: RuntimeException) {
                    CrashReportingKt.reportError(context, exception, true)
                }
                return Unit
            }
            26 -> {
                // Clears payloadCache whether the Boolean is true or false.
                val it = arg as Boolean
                (target as SmartcardTicketMatcher).payloadCache.clear()
                return Unit
            }
            27 -> {
                // Dismisses the dialog and records WelcomeScreen.instance through welcomeSource
                // before touching the host.
                val it = arg as Unit
                val self = target as OnboardingWelcomeDialogFragment
                self.dismiss()
                (self.welcomeSource as BottomNavContext).record(WelcomeScreen.instance)
                // The host is the parent fragment if that is a MainNavigationHost, otherwise the
                // activity; if neither is, the branch ends after the dismissal and the record.
                val navigationHost = self.parentFragment as? MainNavigationHost ?: self.activity as? MainNavigationHost
                if (navigationHost != null) {
                    // The host is cast to MainActivity, so any other MainNavigationHost
                    // implementation throws ClassCastException here.
                    val host = navigationHost as MainActivity
                    (host.mainViewModelLazy.value as MainViewModelHolder).bindActivity(host)
                    // Wallet tickets are observed only on the first call in which the selected
                    // bottom-nav item matches a NavigationItem menuId. After that, initialLoadDone
                    // stays true, so later calls skip observeWalletTickets.
                    val clickedItem = host.binding.bottomNavigation.selectedItemId
                    if (NavigationItem.entries.find { item -> item.menuId == clickedItem } != null) {
                        if (!host.initialLoadDone) {
                            host.observeWalletTickets()
                        }
                        host.initialLoadDone = true
                    }
                }
                return Unit
            }
            28 -> {
                // Sets the selected agency on the shared view model before logging the selection.
                val selected = arg as AgencyModel
                val self = target as NearbyOperatorListFragment
                (self.sharedViewModel as ProductListViewModel).setAgency(selected)
                (self.analytics as FirebaseAnalyticsTracker).logEvent("purchase_flow_agency_selected", AgencyLogFunction(selected, 1))
                return Unit
            }
            else -> {
                // Reached for any kind with no branch of its own, such as 29 or a negative value.
                throw IllegalStateException("kotlinx.serialization PolymorphicSerializer internal, not created by the app")
            }
        }
    }
}
