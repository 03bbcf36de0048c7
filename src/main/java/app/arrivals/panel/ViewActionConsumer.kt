/*
 * Adapts RxJava Consumer callbacks to UI and view-model targets. The integer kind selects the
 * reaction, and target is cast to the type that reaction needs. Reactions include posting a
 * loading state, capturing a value into a shared Ref, flipping a toggle button, mapping onboarding
 * actions to page moves, and handling navigation. A mismatch between kind and target type throws a
 * ClassCastException when a value arrives.
 */
package app.arrivals.panel

import agency.info.AgencyInfoViewModel
import android.view.View
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.resource.Loading
import app.resource.ValueHolder
import app.ticketing.TicketSession
import app.util2.ResourceStateUtil
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date
import java.util.Optional
import kotlin.jvm.internal.Ref
import onboarding.BackClicked
import onboarding.NextClicked
import onboarding.OnboardingAction
import onboarding.PageBack
import onboarding.PageNext
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import travel.nornerio.app.activities.ticket.TicketActivity
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
import travel.nornerio.app.ui.views.PanelHeaderView

class ViewActionConsumer(private val kind: Int,
                         private val target: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Posts Loading only for a present Optional; an empty one does nothing.
                if ((value as Optional<*>).isPresent()) {
                    (target as PanelViewModel).itemsLiveData.postValue(Loading(null))
                    return
                }
                return
            }
            1 -> {
                val x = value as ValueHolder<*>
                val target2 = target as Ref.ObjectRef<Any?>
                // Stores the unwrapped value in a shared Ref, so the enclosing code can read the
                // latest value outside the stream.
                target2.element = x.get()
                return
            }
            2 -> {
                val button = (target as PanelHeaderView).toggleButton as MaterialButton
                // Inverts the header toggle's checked state on each emitted value, whatever that
                // value is.
                button.isChecked = !button.isChecked
                return
            }
            3 -> {
                val action = value as OnboardingAction
                // Back and next clicks become page moves; any other onboarding action is ignored.
                if (action == BackClicked) {
                    (target as OnboardingFragment).pageSubject.onNext(PageBack)
                    return
                } else if (action == NextClicked) {
                    (target as OnboardingFragment).pageSubject.onNext(PageNext)
                    return
                }
                return
            }
            4 -> {
                (target as Function1<Any?, Unit>).invoke(value)
                return
            }
            5 -> {
                val activity = (target as TicketDisplayFragment).activity
                // The activity is null when the fragment is not attached, and then nothing
                // happens.
                if (activity != null) {
                    activity.onBackPressedDispatcher?.onBackPressed()
                }
                return
            }
            6 -> {
                (target as AgencyInfoFragment).binding.loadingView.visibility = View.VISIBLE
                target.binding.layoutError.button.isEnabled = false
                return
            }
            7 -> {
                val x = value as ValueHolder<*>
                val tag = ClassResolver.resolve(target as AgencyInfoViewModel)
                // The log message and the stack walk are both skipped unless DEBUG logging is
                // enabled.
                if (Logger2.isLoggable(LogLevel.DEBUG)) {
                    val stackTrace = AppHelpers.getStackTraceChecked("stackTrace")
                    // Picks the frame at index 4 when more than four frames exist, and otherwise
                    // the last frame. For example, three frames give index 2. An empty trace logs
                    // "n/a" and line -1.
                    val caller = if (stackTrace.isEmpty()) null else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1] else stackTrace[4]
                    Logger2.log(LogMessage(
                            "got ${(x.get() as List<*>?)?.size} agencies in state ${ResourceStateUtil.stateName(x)} with error=${ResourceStateUtil.exceptionOf(x)}",
                            LogLevel.DEBUG,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            tag,
                            caller?.methodName ?: "n/a",
                            caller?.lineNumber ?: -1
                    )
                    )
                    return
                }
                return
            }
            else -> {
                // Acts only when the host activity is a TicketSession, then calls
                // showTicketDetails(false) on it as a TicketActivity.
                val session = (target as TicketNavigationBarFragment).activity as? TicketSession
                if (session != null) {
                    (session as TicketActivity).showTicketDetails(false)
                }
                return
            }
        }
    }
}
