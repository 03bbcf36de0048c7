/*
 * Shows the ticket and barcode error dialogs and reads the onboarding flags passed to
 * OnboardingFragment. Both error functions work the same way. If ERROR logging is enabled, they
 * build a LogMessage with the calling stack frame, the thread and the time. They then show a
 * non-modal error dialog with an OK primary action. The onboarding getters treat absent fragment
 * arguments as true, so a fragment created without a bundle shows both onboarding parts.
 */
package app.ticketing

import android.content.Context
import app.debug.AppHelpers
import app.dialogs.DialogManager
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util.InteropUtils
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.logging.LogLevel
import travel.nornerio.app.R
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import java.util.Date
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Logs at ERROR only when that level is enabled, then always shows a cancelable error dialog.
 * dialogHost must be a ZenbeVoDialogManager, or the cast throws.
 */
/** [showBarcodeError] called on the screen's dialog manager. */
@JvmName("showBarcodeErrorOn")
fun DialogManager.showBarcodeError(context: Context, throwable: Throwable) = showBarcodeError(this, context, throwable)

/**
 * Differs from showTicketError only in message text, dialog id and a non-null throwable.
 */
fun showBarcodeError(
    dialogHost: DialogManager,
    context: Context,
    throwable: Throwable
) {
    // The dialog host's class is recorded as the log's source class.
    val loggingClass = dialogHost.javaClass
    val level = LogLevel.ERROR
    if (Logger2.isEnabled(level)) {
        // Frame choice, for example: ten frames give index 4, three frames give the last one at
        // index 2, and none gives null, so the method is logged as n/a and the line as -1.
        val elements = AppHelpers.currentStackTrace("stackTrace")
        // Pick the caller's frame, falling back to the deepest one available
        val element = when {
            elements.isEmpty() -> null
            elements.size <= 4 -> elements[elements.size - 1]
            else -> elements[4]
        }
        // A null result from the concatenation is logged as the text null.
        val message = InteropUtils.concatThrowable("=== Unable to load barcode -> Error: ", throwable)
        val messageText = message?.toString() ?: "null"
        val date = Date()
        val threadId = Thread.currentThread().id
        val threadName = Thread.currentThread().name
        val methodName = element?.methodName ?: "n/a"
        val lineNumber = element?.lineNumber ?: -1
        Logger2.log(LogMessage(messageText, level, date, threadId, threadName, null, null, loggingClass, methodName, lineNumber))
    }
    (dialogHost as ZenbeVoDialogManager).show(
        DialogKind.Error(
            id = "dialog:ticket_barcode_error",
            message = context.getString(R.string.ticket_barcode_error_message),
            primaryAction = DialogAction(
                response = DialogResponse.Button1,
                label = context.getString(R.string.ok),
            ),
            isModal = false,
        )
    )
}

/**
 * Same flow as showBarcodeError, with the ticket message and id. TicketStateObserver calls it when
 * a resource carries an error.
 */
fun showTicketError(
    dialogHost: DialogManager,
    context: Context,
    throwable: Throwable?
) {
    val loggingClass = dialogHost.javaClass
    val level = LogLevel.ERROR
    if (Logger2.isEnabled(level)) {
        val elements = AppHelpers.currentStackTrace("stackTrace")
        // Pick the caller's frame, falling back to the deepest one available
        val element = when {
            elements.isEmpty() -> null
            elements.size <= 4 -> elements[elements.size - 1]
            else -> elements[4]
        }
        val message = InteropUtils.concatThrowable("=== Unable to load ticket -> Error: ", throwable)
        val messageText = message?.toString() ?: "null"
        val date = Date()
        val threadId = Thread.currentThread().id
        val threadName = Thread.currentThread().name
        val methodName = element?.methodName ?: "n/a"
        val lineNumber = element?.lineNumber ?: -1
        Logger2.log(LogMessage(messageText, level, date, threadId, threadName, null, null, loggingClass, methodName, lineNumber))
    }
    (dialogHost as ZenbeVoDialogManager).show(
        DialogKind.Error(
            id = "dialog:ticket_error",
            message = context.getString(R.string.ticket_error_message),
            primaryAction = DialogAction(
                response = DialogResponse.Button1,
                label = context.getString(R.string.ok),
            ),
            isModal = false,
        )
    )
}

/**
 * Arguments that exist but lack the key read as false, while no arguments at all read as true.
 */
val OnboardingFragment.isLocationOnboardingShown: Boolean
    get() = this.arguments?.getBoolean("SHOW_ONBOARDING_LOCATION_KEY") ?: true

/**
 * The camera flag follows the same rule as the location flag.
 */
val OnboardingFragment.isCameraOnboardingShown: Boolean
    get() = this.arguments?.getBoolean("SHOW_ONBOARDING_CAMERA_KEY") ?: true

/** [isLocationOnboardingShown] in the call form the onboarding fragment uses. */
@JvmName("isLocationOnboardingShownFor")
fun isLocationOnboardingShown(fragment: OnboardingFragment): Boolean = fragment.isLocationOnboardingShown

/** [isCameraOnboardingShown] in the call form the onboarding fragment uses. */
@JvmName("isCameraOnboardingShownFor")
fun isCameraOnboardingShown(fragment: OnboardingFragment): Boolean = fragment.isCameraOnboardingShown
