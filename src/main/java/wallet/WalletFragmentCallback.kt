/*
 * Dispatches the callbacks of a wallet screen through one Function1 whose integer mode picks the
 * branch. The branches render a UI state into the visible container and tabs, open or gate a
 * selected ticket, badge the first tab with a count, react to ticket load failures, show
 * pre-activation and activation dialogs, and handle button taps. Every branch reads or drives
 * state held on the fragment, such as its binding, dialog manager, view models, clock,
 * selectedTicket and wasResumed. The two resource-dialog branches return a Boolean that is true
 * only while loading, and all other branches return Unit.
 */
package wallet

import android.text.SpannedString
import android.text.TextUtils
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.SupplementaryAction
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.tickets_api.model.ActivationInfoModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import common.DateTimeUtils
import app.util2.linkifyDefault
import app.util2.ResourceStateUtil.exceptionOf
import kotlin.collections.listOf as singletonListOf
import app.config4.AppClientConfig
import app.emailverification.EmailVerificationDialogs
import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import app.logging2.LogMessage
import logger.Logger
import app.navigation.MainNavigator
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.support.isUnactivated
import app.support.isValidWithBuffer
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.usecase.ticketingType.TicketingTypeStore
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
import util.TimeFormatUtils
import util.getTicketlessPrefs
import util.isWithinActivationWindow
import util.recentDownloadMade
import app.util3.setTabViewEnabled
import app.util3.setTabsEnabled
import util.track
import app.callbacks.tokens
import app.callbacks.id
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/** Callbacks of [WalletFragment]; [mode] selects which one runs. */
class WalletFragmentCallback(val fragment: WalletFragment, val mode: Int) : Function1<Any?, Any> {
    /**
     * Each branch casts input to the type its mode expects, so a mismatched input throws
     * ClassCastException before any view is touched. Modes 4 and every mode outside 0 to 10 return
     * a Boolean, and the rest return Unit.
     */
    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                // Mode 0 renders the state so that exactly one of the sign-in, tamper block,
                // verify-email and pager views is visible, and every branch hides the tamper
                // progress and clears the fragment's loading flag.
                val state = input as WalletUiState
                val binding = fragment.binding
                // The BaseViewModel state shows the sign-in container. It enables the tab row but
                // disables tabs 0 and 2 and selects tab 1, so only the middle tab stays usable.
                if (state is BaseViewModel) {
                    binding.tabsWallet.also { tabs ->
                        tabs.setTabsEnabled(true)
                        tabs.getTabAt(0)?.setTabViewEnabled(false)
                        tabs.getTabAt(2)?.setTabViewEnabled(false)
                        tabs.selectTab(tabs.getTabAt(1))
                    }
                    binding.pagerWallet.isVisible = false
                    binding.containerWalletTamperBlock.isVisible = false
                    binding.containerWalletVerifyEmail.isVisible = false
                    binding.containerWalletSignIn.isVisible = true
                    binding.buttonWalletBuyTickets.also {
                        // The buy button is hidden in the sign-in state when the config says
                        // products require a user, and shown otherwise.
                        it.isVisible = !(fragment.userSession as AppClientConfig).config.productsRequireUser
                    }
                    binding.progressWalletTamper.isInvisible = true
                    fragment.setLoading(false)
                } else if (state is NavigationItemCompanion) {
                    // The NavigationItemCompanion state disables all tabs and shows the tamper
                    // block. It re-enables the retry button and hides the progress that mode 7
                    // sets when retry is tapped.
                    binding.tabsWallet.setTabsEnabled(false)
                    binding.pagerWallet.isVisible = false
                    binding.containerWalletTamperBlock.isVisible = true
                    binding.containerWalletVerifyEmail.isVisible = false
                    binding.containerWalletSignIn.isVisible = false
                    binding.buttonTamperRetry.isEnabled = true
                    binding.progressWalletTamper.isInvisible = true
                    binding.buttonWalletBuyTickets.isVisible = false
                    fragment.setLoading(false)
                } else if (state is TicketAccount) {
                    // The TicketAccount state uses the same tab lock as the sign-in state (tabs 0
                    // and 2 disabled, tab 1 selected) but shows the verify-email container and
                    // always shows the buy button.
                    binding.tabsWallet.also { tabs ->
                        tabs.setTabsEnabled(true)
                        tabs.getTabAt(0)?.setTabViewEnabled(false)
                        tabs.getTabAt(2)?.setTabViewEnabled(false)
                        tabs.selectTab(tabs.getTabAt(1))
                    }
                    binding.pagerWallet.isVisible = false
                    binding.containerWalletVerifyEmail.isVisible = true
                    binding.containerWalletTamperBlock.isVisible = false
                    binding.containerWalletSignIn.isVisible = false
                    binding.progressWalletTamper.isInvisible = true
                    binding.buttonWalletBuyTickets.isVisible = true
                    fragment.setLoading(false)
                } else {
                    // Only a Renderer state shows the pager with all tabs enabled. Any state type
                    // other than the four handled here throws NoWhenBranchMatchedException.
                    val ok = state is Renderer
                    if (ok) {
                        binding.tabsWallet.setTabsEnabled(true)
                        binding.pagerWallet.isVisible = true
                        binding.containerWalletTamperBlock.isVisible = false
                        binding.containerWalletVerifyEmail.isVisible = false
                        binding.containerWalletSignIn.isVisible = false
                        binding.buttonWalletBuyTickets.isVisible = true
                        binding.progressWalletTamper.isInvisible = true
                        fragment.setLoading(false)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            1 ->
            {
                val resource = input as ValueHolder<*>
                // The unchecked cast expects a pair of ticket and highlight flag. A null value
                // means the resource holds no ticket, which leads to the not-found dialog below.
                val data = resource.get() as Pair<TicketModel, Boolean>?
                if (data != null) {
                    val ticket = data.first
                    val highlight = data.second
                    // An unactivated ticket that is not being highlighted is handed to
                    // observeTicketActivation instead of being opened.
                    if (ticket.isUnactivated() && !highlight) {
                        fragment.observeTicketActivation(ticket)
                    } else {
                        // The ticket counts as ready only when it is valid with the configured
                        // future-start leeway added and is no longer unactivated.
                        val leeway = (fragment.userSession as AppClientConfig).config.ticketFutureStartLeewayInSecs
                        val now = fragment.clock
                        val isSchedulable = ticket
                        val ok = isSchedulable.isValidWithBuffer(now, leeway) && !isSchedulable.isUnactivated()
                        // The ticket is opened through the navigator when it is not ready or when
                        // highlight is set. Otherwise it is stored as selectedTicket and a dialog
                        // is shown with the formatted start time.
                        if (!ok || highlight) {
                            (fragment.ticketsRepository as MainNavigator).openTicket(ticket.ticketId, highlight)
                        } else {
                            fragment.selectedTicket = ticket
                            (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Error(
                                id = "dialog:ticket_not_started",
                                message = fragment.getString(2132017690).format(ticket.startTime?.let { startTime ->
                                    val sameDay = startTime.truncatedTo(ChronoUnit.DAYS).withFixedOffsetZone() == DateTimeUtils.now(now).truncatedTo(ChronoUnit.DAYS).withFixedOffsetZone()
                                    // Start time and now are both truncated to the day in
                                    // fixed-offset zones and compared. A start later the same day
                                    // is formatted as a short time only, and a start on another
                                    // day as a short date only. A null startTime passes null to
                                    // format.
                                    val formatter = if (sameDay) {
                                        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                                    } else {
                                        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                                    }
                                    formatter.withZone(ZoneId.systemDefault()).format(startTime)
                                }),
                                primaryAction = DialogAction(DialogResponse.Button1, fragment.getString(2132017689)),
                                secondaryAction = DialogAction(DialogResponse.Cancel, fragment.getString(2132017380))
                            ))
                        }
                    }
                } else {
                    // When no ticket is present, the resource's exception is shown if it has one,
                    // and a NoSuchElementException otherwise.
                    val error = resource.exceptionOf()
                    fragment.showErrorDialog("dialog:ticket_not_found", error ?: NoSuchElementException("No ticket"))
                }
                return Unit
            }

            2 ->
            {
                // Mode 2 badges the first tab with the count. For example, 3 sets a badge showing
                // 3 with its colours and plural content description, while null, 0 or a negative
                // count removes the badge.
                val count = input as Int?
                if (count != null) {
                    val value = count.toInt()
                    if (value > 0) {
                        val tabs = fragment.binding.tabsWallet
                        tabs.getTabAt(0)?.also {
                            it.getOrCreateBadge().also { badge ->
                                badge.setContentDescriptionQuantityStringsResource(2131886081)
                                val color = ContextCompat.getColor(fragment.requireContext(), 2131100624)
                                badge.setBackgroundColor(color)
                                badge.setBadgeTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100629))
                                badge.setNumber(value)
                            }
                        }
                    } else {
                        val tabs = fragment.binding.tabsWallet
                        tabs.getTabAt(0)?.also {
                            it.removeBadge()
                        }
                    }
                } else {
                    val tabs = fragment.binding.tabsWallet
                    tabs.getTabAt(0)?.also {
                        it.removeBadge()
                    }
                }
                return Unit
            }

            3 ->
            {
                val holder = input as ValueHolder<*>
                val ok = holder is Failure
                // wasResumed acts as a one-shot flag here. Only the first Failure while it is
                // false logs and forces a ticket refresh, and later failures skip this block.
                val isResumed = fragment.wasResumed
                if (ok && !isResumed) {
                    val level = LogLevel.DEBUG
                    if (Logger.isEnabled(level)) {
                        // Frame 4 is reported as the caller; shorter traces fall back to their last frame.
                        val stackTrace = Throwable().stackTrace
                        val element = stackTrace.getOrNull(4) ?: stackTrace.lastOrNull()
                        Logger.log(
                            LogMessage(
                                "Got error first time. Forcing ticket refresh.",
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                WalletFragment::class.java,
                                element?.methodName ?: "n/a",
                                element?.lineNumber ?: -1
                            )
                        )
                    }
                    // The flag is set before the refresh so that a failure delivered during the
                    // refresh cannot trigger a second forced refresh.
                    fragment.wasResumed = true
                    (fragment.walletViewModel as TicketWalletViewModel).refreshTickets()
                }
                // This runs for every input, success or failure, and re-initialises the wallet
                // view model one second later on the root view's handler.
                fragment.binding.root.postDelayed({ fragment.initWalletViewModel() }, 1000L)
                return Unit
            }

            4 ->
            {
                val resource = input as ValueHolder<*>
                // While pre-activation info loads, a progress dialog is shown and true is returned
                // so the caller knows loading is still in progress.
                if (resource is LoadingState) {
                    (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Progress(
                        id = "dialog:ticket_pre_activation_progress",
                        message = fragment.getString(2132017519),
                        null
                    ))
                    return true
                } else if (resource is Success) {
                    val info = resource.value as ActivationInfoModel
                    val now = fragment.clock
                    // When the activation end is already past, an expired error is shown and the
                    // tickets are refreshed, and the not-active dialog is skipped.
                    if (info.activationEnd.isBefore(DateTimeUtils.now(now))) {
                        (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Error(
                            id = "dialog:ticket_activation_expired",
                            message = fragment.getString(2132017575),
                            primaryAction = DialogAction(DialogResponse.Button1, fragment.getString(2132017530))
                        ))
                        (fragment.walletViewModel as TicketWalletViewModel).refreshTickets()
                    } else {
                        val config = (fragment.userSession as AppClientConfig).config
                        // The dialog title depends on whether the activation info falls inside the
                        // activation window, using the same leeway as ticket validity.
                        val ok = info.isWithinActivationWindow(now, config.ticketFutureStartLeewayInSecs)
                        val title = fragment.getString(if (ok) {
                            2132017432
                        } else {
                            2132017431
                        })
                        val mins = Duration.between(DateTimeUtils.now(now), info.activationEnd).toMinutes()
                        // Minutes from now to activationEnd in 0..60 inclusive give a plural
                        // minutes string; checking at 10:00 with an end at 10:45 yields 45. Longer or
                        // negative spans fall through to the end-time wording for later today,
                        // tomorrow, or time plus date.
                        val shortToken = if (mins in 0L.until(61L)) {
                            // The minute count is passed both as the plural quantity and as the
                            // format argument, so 45 selects the plural form and also fills in 45.
                            fragment.resources.getQuantityString(2131886116, mins.toInt(), mins)
                        } else if (info.activationEnd.isAfter(DateTimeUtils.now(now)) && info.activationEnd.toLocalDate().isEqual(DateTimeUtils.today(now.withZone(info.activationEnd.zone)))) {
                            fragment.getString(2132019083).format(TimeFormatUtils.formatShortTime(info.activationEnd))
                        } else if (info.activationEnd.toLocalDate().isEqual(DateTimeUtils.today(now.withZone(info.activationEnd.zone)).plusDays(1))) {
                            fragment.getString(2132019084).format(TimeFormatUtils.formatShortTime(info.activationEnd))
                        } else {
                            fragment.getString(2132019082).format(TimeFormatUtils.formatShortTime(info.activationEnd), TimeFormatUtils.formatWithPattern(fragment.getString(2132017426), info.activationEnd))
                        }
                        // The second paragraph exists only inside the activation window. Outside
                        // it preMsg stays null and the body joins an empty string in its place.
                        val preMsg = if (!info.isWithinActivationWindow(now, config.ticketFutureStartLeewayInSecs)) {
                            null
                        } else {
                            val mins = Duration.between(DateTimeUtils.now(now), info.activationStart).toMinutes()
                            // This range is 0 to 59, one minute narrower than the end-time check.
                            // Checking at 10:00 with a start at 10:20 gives 20 minutes. A start an
                            // hour or more away uses today, tomorrow or date wording for
                            // activationStart.
                            if (mins in 0L.until(60L)) {
                                val delta = Duration.between(DateTimeUtils.now(now), info.activationStart).toMinutes()
                                fragment.resources.getQuantityString(2131886115, delta.toInt(), delta)
                            } else if (info.isWithinActivationWindow(now, config.ticketFutureStartLeewayInSecs) && info.activationStart.toLocalDate().isEqual(DateTimeUtils.today(now.withZone(info.activationStart.zone)))) {
                                fragment.getString(2132019074).format(TimeFormatUtils.formatShortTime(info.activationStart))
                            } else if (info.activationStart.toLocalDate().isEqual(DateTimeUtils.today(now.withZone(info.activationStart.zone)).plusDays(1))) {
                                fragment.getString(2132019075).format(TimeFormatUtils.formatShortTime(info.activationStart))
                            } else {
                                fragment.getString(2132019073).format(TimeFormatUtils.formatShortTime(info.activationStart), TimeFormatUtils.formatWithPattern(fragment.getString(2132017426), info.activationStart))
                            }
                        }
                        // The attribute array order fixes the indices used below, where index 0 is
                        // textSize and index 1 is textColor.
                        val textRes = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
                        // The styled attributes stay open until both linkify calls are done and
                        // are recycled only after the dialog is shown. The getOrThrow calls throw
                        // if the style lacks either attribute.
                        val ta = fragment.requireContext().obtainStyledAttributes(2132083624, textRes)
                        val extra = shortToken.linkifyDefault(fragment.requireContext(), ta.getResourceIdOrThrow(ta.getIndex(1)), ta.getDimensionOrThrow(ta.getIndex(0)))
                        val bodyExtra = preMsg?.let { it.linkifyDefault(fragment.requireContext(), ta.getResourceIdOrThrow(ta.getIndex(1)), ta.getDimensionOrThrow(ta.getIndex(0))) }
                        // The body joins the end-time text, the optional start-time text, a blank
                        // line and a fixed string. SpannedString keeps the spans added by
                        // linkifyDefault.
                        val body = SpannedString.valueOf(TextUtils.concat(extra, bodyExtra ?: "", "\n\n", fragment.getString(2132017429)))
                        (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Generic(
                            id = "dialog:ticket_not_active",
                            title = title,
                            message = body,
                            primaryAction = DialogAction(DialogResponse.Button1, fragment.getString(2132017547)),
                            secondaryAction = DialogAction(DialogResponse.Button2, fragment.getString(2132017380)),
                            supplementaryAction = SupplementaryAction(
                                response = DialogResponse.Button3,
                                icon = 2131231082,
                                label = fragment.getString(2132019043),
                                pressedLabel = fragment.getString(2132019043)
                            ),
                            textGravity = 8388611,
                            isModal = true
                        ))
                        // Recycling happens only in this not-expired branch, which is the only
                        // branch that obtains the typed array.
                        ta.recycle()
                    }
                } else if (resource is Failure) {
                    (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Error(
                        id = "dialog:ticket_pre_activation_error",
                        message = fragment.getString(2132017563),
                        primaryAction = DialogAction(DialogResponse.Button1, fragment.getString(2132018170)),
                        secondaryAction = DialogAction(DialogResponse.Button2, fragment.getString(2132019043)),
                        isModal = true
                    ))
                } else {
                    // Any resource other than loading, success or failure throws
                    // NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
                // LoadingState has already returned true above, so this evaluates to false for the
                // success and failure paths.
                return resource is LoadingState
            }

            5 ->
            {
                // Mode 5 shows or hides the toolbar directly from the Boolean input.
                val visible = input as Boolean
                val toolbar = fragment.binding.toolbarWallet
                toolbar.isVisible = visible
                return Unit
            }

            6 ->
            {
                (fragment.ticketsRepository as MainNavigator).openSignIn()
                AnalyticsModules.logEvent(fragment.prefs, "wallet_sign_in_tapped")
                return Unit
            }

            7 ->
            {
                // Mode 7 shows the tamper progress and disables retry until a new state arrives
                // through mode 0, which reverses both. It then refreshes tickets and logs the tap
                // event.
                fragment.binding.progressWalletTamper.isInvisible = false
                fragment.binding.buttonTamperRetry.isEnabled = false
                (fragment.walletViewModel as TicketWalletViewModel).refreshTickets()
                AnalyticsModules.logEvent(fragment.prefs, "tamper_retry_button_tapped")
                return Unit
            }

            8 ->
            {
                val distributor = fragment.walletViewModel as TicketWalletViewModel
                fragment.ticketsRepository.track(
                    smartcardId = (((distributor.ticketsRepository.getValue() as ValueHolder<*>?)?.get() as TravelTokenListModel?)?.tokens?.takeIf {
                        it.size == 1 &&
                        (distributor.ticketingTypeUseCase as TicketingTypeStore).currentType == TicketingTypeUseCase.TicketingType.Smartcard }?.firstOrNull() as TravelTokenModel?)?.smartcard?.id
                )
                AnalyticsModules.logEvent(fragment.prefs, "wallet_get_tickets_tapped")
                return Unit
            }

            9 ->
            {
                // Mode 9 starts email verification from the fragment and logs the tap event.
                EmailVerificationDialogs.startVerification(fragment)
                AnalyticsModules.logEvent(fragment.prefs, "wallet_verify_email_tapped")
                return Unit
            }

            10 -> {
                // Mode 10 collapses the buy button for a positive count and extends it for zero or
                // below. The isExtended check makes repeated calls with the same sign do nothing,
                // so the motion transition runs only on a change.
                val count = input as Int
                val ok = count > 0
                if (ok) {
                    val button = fragment.binding.buttonWalletBuyTickets
                    if (button.isExtended) {
                        button.isExtended = false
                        val buttonBinding = button.binding
                        (buttonBinding.motionLayout as MotionLayout).setTransitionDuration(button.transitionDuration(false))
                        (buttonBinding.motionLayout as MotionLayout).transitionToEnd()
                    }
                } else {
                    val button = fragment.binding.buttonWalletBuyTickets
                    if (!button.isExtended) {
                        button.isExtended = true
                        val buttonBinding = button.binding
                        (buttonBinding.motionLayout as MotionLayout).setTransitionDuration(button.transitionDuration(true))
                        (buttonBinding.motionLayout as MotionLayout).transitionToStart()
                    }
                }
                return Unit
            }

            else ->
            {
                // Every mode outside 0 to 10 is treated as the activation result. Loading shows a
                // progress dialog and returns true.
                val resource = input as ValueHolder<*>
                if (resource is LoadingState) {
                    (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Progress(
                        id = "dialog:ticket_activation_progress",
                        message = fragment.getString(2132017774),
                        null
                    ))
                    return true
                } else if (resource is Success) {
                    // On success the pager moves to page 1 with animation, the activation progress
                    // dialog is dismissed by its id, and the fragment is told that the ticket was
                    // activated.
                    fragment.binding.pagerWallet.setCurrentItem(1, true)
                    (fragment.dialogManager() as ZenbeVoDialogManager).dismissDialogs(singletonListOf(
                        "dialog:ticket_activation_progress"
                    ))
                    fragment.onTicketActivated()
                } else if (resource is Failure) {
                    // On failure the ticketless prefs' recentDownloadMade flag is cleared when a
                    // context is attached, and then a modal error dialog is shown.
                    fragment.context?.getTicketlessPrefs()?.recentDownloadMade = false
                    (fragment.dialogManager() as ZenbeVoDialogManager).show(DialogKind.Error(
                        id = "dialog:ticket_activation_error",
                        message = fragment.getString(2132017637),
                        primaryAction = DialogAction(DialogResponse.Button1, fragment.getString(2132018170)),
                        secondaryAction = DialogAction(DialogResponse.Button2, fragment.getString(2132017561)),
                        isModal = true
                    ))
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // Loading has already returned true, so success and failure both return false
                // here.
                return resource is LoadingState
            }
        }
    }
}
