/*
 * A bottom-sheet dialog for choosing a journey time: arrive-by or depart-at through two tabs, a
 * day stepped with previous/next buttons, and an hour/minute picker. In onViewCreated it reads the
 * shared view model's prioritizationSubject, defaulting to LeaveNow, and resolves it against the
 * clock to set currentPickerDate and the shown tab, date label and time. Click streams feed a
 * CompositeDisposable that is cleared with the view. currentPickerDate is the state that the day
 * buttons and Reset change and that getJourneyTime combines with the picker's time. The Set button
 * hands this fragment to JourneyTimePickerAction.
 */
package travel.ticketless.app.activities.main.travel.lanveNo.panel.timePicker

import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.updatePadding
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime24
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTimeType
import common.clicks
import common.currentDate
import common.currentDateTime
import app.util2.postBounds
import config.ComponentHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import lanveno.JourneyCoordinator
import app.journey.nodelist.LanveNoViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.scope.Scope
import app.util3.throttleClicks
import travel.ticketless.app.R
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.resolveDateTime
import travel.ticketless.app.databinding.FragmentJourneyTimePickerBinding
import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment
import kotlin.math.abs

/**
 * Reading navigator casts coordinator to MainNavigator, so it throws unless the injected
 * coordinator is of that type.
 */
class JourneyTimePickerDialogFragment(
    private val coordinator: JourneyCoordinator,
    val clock: Clock,
    private val configManager: ComponentHolder,
    val analyticsService: AnalyticsTracker
) : EdgeToEdgeBottomSheetDialogFragment(R.layout.fragment_journey_time_picker), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    /**
     * Scoped to the activity, so prioritizationSubject is the same instance the rest of the
     * planner uses.
     */
    private val viewModel: LanveNoViewModel by activityViewModel()

    /** The planner's view model, for the dialog's button actions (JourneyTimePickerAction). */
    val lanveNoViewModel: LanveNoViewModel get() = viewModel

    /** The coordinator is the app's main navigator (it implements JourneyCoordinator). */
    val navigator: app.navigation.MainNavigator get() = coordinator as app.navigation.MainNavigator
    /**
     * Valid only while the view exists; onApplyWindowInsets checks view for null before touching
     * it.
     */
    val binding by fragmentBinding(FragmentJourneyTimePickerBinding::bind)

    /**
     * Uses clear rather than dispose in onDestroyView, so the container still accepts new
     * subscriptions if the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    /** The tracker under the name the time-mode tab listener (TabSelectionListener) reads. */
    val analyticsTracker: AnalyticsTracker get() = analyticsService

    /**
     * Full weekday name, full month name and day of month, with no year; used only for dates
     * further away than tomorrow.
     */
    private val dateFormatter by lazy {
        DateTimeFormatter.ofPattern("EEEE, MMMM d")
    }

    /**
     * Set in onViewCreated before any click handler is subscribed; reading it earlier throws.
     */
    lateinit var currentPickerDate: LocalDate
    /**
     * Stays false until the first updateTimePicker call, which forces the first setTime whatever
     * the picker shows.
     */
    private var timeInitialized: Boolean = false

    /**
     * The cast assumes the parent returns a BottomSheetDialog. The sheet opens fully expanded and
     * skips the collapsed state. Dragging is disabled, so it closes through its buttons or a
     * dismiss call rather than by swiping.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.apply {
                isHideable = true
                skipCollapsed = true
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any result posted under this key on the parent fragment manager closes the dialog; the
        // result bundle is ignored.
        parentFragmentManager.setFragmentResultListener("PICKER_REQUEST_KEY", this) { _, _ ->
            dismiss()
        }
    }

    /**
     * Pads the root by the navigation bar height so the bottom buttons sit above it, and returns
     * the insets unchanged.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        if (view == null) return insets
        val content = binding.root
        val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        content.updatePadding(bottom = navigationBarBottom)
        return insets
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives screen readers the calendar description as the date button's click action label.
        ViewCompat.replaceAccessibilityAction(
            binding.buttonDate,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            getText(R.string.select_journey_time_calendar_desc),
            null
        )

        // The date is stored before applyJourneyTime, so the day buttons have a starting value to
        // step from.
        val existingTime = viewModel.prioritizationSubject.value ?: JourneyResultsContract.JourneyTime.LeaveNow
        currentPickerDate = existingTime.resolveDateTime(clock).toLocalDate()
        applyJourneyTime(existingTime)

        compositeDisposable.add(
            binding.buttonSet.throttleClicks(configManager).subscribeBy { app.lanveno.timepicker.JourneyTimePickerAction(this, 0)(Unit) }
        )
        compositeDisposable.add(
            binding.buttonCancel.throttleClicks(configManager).subscribeBy { dismiss() }
        )
        // Not throttled; each tap moves one day. The range is kept only by updateDateButton hiding
        // the buttons: previous at today, next at the month limit.
        compositeDisposable.add(
            binding.buttonDayNext.clicks().map {
                currentPickerDate.plusDays(1)
            }.subscribeBy { date ->
                currentPickerDate = date
                updateDateButton(date)
            }
        )
        compositeDisposable.add(
            binding.buttonDayPrevious.clicks().map {
                currentPickerDate.minusDays(1)
            }.subscribeBy { date ->
                currentPickerDate = date
                updateDateButton(date)
            }
        )
        compositeDisposable.add(
            binding.buttonReset.throttleClicks(configManager).subscribeBy {
                // Resets the date to today; applyJourneyTime with LeaveNow selects the depart-at
                // tab.
                currentPickerDate = clock.currentDate()
                applyJourneyTime(JourneyResultsContract.JourneyTime.LeaveNow)
            }
        )
        // This handler only records the analytics event.
        compositeDisposable.add(
            binding.buttonDate.throttleClicks(configManager).subscribeBy {
                analyticsService.track(
                    event = LanveNoCalendarOpenedEvent,
                    actionViewName = R.id.button_date.getResourceName(resources),
                    actionViewTag = R.id.tag_analytics_action_string.getStringTagValue(binding.buttonDate)
                )
            }
        )
        // Registered after the first applyJourneyTime, so the initial tab selection logs nothing;
        // a later tab change, including one from Reset, does.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    TAB_ARRIVE_BY -> analyticsService.track(
                        event = LanveNoArriveByTapEvent,
                        actionViewName = R.id.button_tabs.getResourceName(resources),
                        actionViewTag = R.id.tag_analytics_action_string.getStringTagValue(binding.tabLayout)
                    )
                    TAB_DEPART_AT -> analyticsService.track(
                        event = LanveNoDepartAtTapEvent,
                        actionViewName = R.id.button_tabs.getResourceName(resources),
                        actionViewTag = R.id.tag_analytics_action_string.getStringTagValue(binding.tabLayout)
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Half the gap between the minimum touch target and the icon, added on each side; for
        // example, 48 px and 24 px give 12 px, so the tap area grows to 48 px.
        val padding = (resources.getDimensionPixelSize(R.dimen.min_touch_target) -
            resources.getDimensionPixelSize(R.dimen.icon_size)) / 2
        binding.buttonDayPrevious.postBounds(padding, padding, padding, padding)
        binding.buttonDayNext.postBounds(padding, padding, padding, padding)
    }

    /**
     * ArriveBy selects tab 0; LeaveNow, LeaveAt and any other value select tab 1. This does not
     * change currentPickerDate, so callers set it themselves.
     */
    fun applyJourneyTime(journeyTime: JourneyResultsContract.JourneyTime) {
        binding.tabLayout
            .getTabAt(if (journeyTime is JourneyResultsContract.JourneyTime.ArriveBy) TAB_ARRIVE_BY else TAB_DEPART_AT)
            ?.select()
        updateDateButton(journeyTime.resolveDateTime(clock).toLocalDate())
        updateTimePicker(journeyTime.resolveDateTime(clock).toLocalTime())
    }

    /**
     * Gets the selected time from the internal Time picker.
     */
    fun getSelectedTime(): LocalTime {
        // 12-hour values convert as follows: 12 PM stays 12, 1 PM becomes 13, 12 AM becomes 0, and
        // 11 AM stays 11.
        return with(binding.timePicker) {
            if (type == CmtpTimeType.HOUR_12) {
                val time12 = time12
                val pmAm = time12.pmAm
                val hour = when {
                    pmAm == CmtpTime12.PmAm.PM && time12.hour != 12 -> time12.hour + 12
                    pmAm == CmtpTime12.PmAm.AM && time12.hour == 12 -> 0
                    else -> time12.hour
                }
                LocalTime.of(hour, time12.minute)
            } else {
                val time24 = time24
                LocalTime.of(time24.hour, time24.minute)
            }
        }
    }

    /**
     * Gets the current [JourneyResultsContract.JourneyTime] based on the date and time select
     * on the picker. If the tab is set to leave at and the time is within a minute of now
     * then return [JourneyResultsContract.JourneyTime.LeaveNow].
     */
    fun getJourneyTime(): JourneyResultsContract.JourneyTime {
        // Any position other than the two tabs, such as -1 when none is selected, falls through to
        // the exception.
        val currentTab = binding.tabLayout.selectedTabPosition
        return if (currentTab == TAB_ARRIVE_BY) {
            JourneyResultsContract.JourneyTime.ArriveBy(
                LocalDateTime.of(currentPickerDate, getSelectedTime())
            )
        } else if (currentTab == TAB_DEPART_AT) {
            val currentTime = clock.currentDateTime()
            val selectedTime = LocalDateTime.of(currentPickerDate, getSelectedTime())
            // MINUTES.between truncates partial minutes and abs lets past times count too. With
            // now at 10:00:30, a pick of 10:02 gives 1 and becomes LeaveNow, while 10:03 gives 2
            // and becomes LeaveAt.
            val between = abs(ChronoUnit.MINUTES.between(currentTime, selectedTime))
            val isNowTime = between <= 1

            if (isNowTime) {
                JourneyResultsContract.JourneyTime.LeaveNow
            } else {
                JourneyResultsContract.JourneyTime.LeaveAt(
                    LocalDateTime.of(currentPickerDate, getSelectedTime())
                )
            }
        } else {
            throw IllegalStateException()
        }
    }

    /** The journey time the picker shows now (see [getJourneyTime]). */
    fun journeyTime(): JourneyResultsContract.JourneyTime = getJourneyTime()

    /** Shows [date] as the picked day (the date result of the date picker). */
    fun applyDate(date: LocalDate) = updateDateButton(date)

    fun updateDateButton(date: LocalDate) {
        // Negative for past days, which show the formatted date; the previous button is hidden
        // only when the difference is exactly zero.
        val days = ChronoUnit.DAYS.between(clock.currentDate(), date)
        binding.buttonDate.text = when (days) {
            TODAY -> binding.buttonDate.context.getString(R.string.general_today)
            TOMORROW -> binding.buttonDate.context.getString(R.string.general_tomorrow)
            else -> date.format(dateFormatter)
        }
        binding.buttonDayPrevious.visibility = when {
            days == TODAY -> View.INVISIBLE
            else -> View.VISIBLE
        }
        binding.buttonDayNext.visibility = when {
            // Hidden once at least one full month lies between yesterday and the shown date. For
            // example, if today is the 15th, the 14th of next month gives 1 and hides the button.
            ChronoUnit.MONTHS.between(clock.currentDate().minusDays(1), date) > 0 -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    fun updateTimePicker(initialTime: LocalTime) {
        // The device's 12/24-hour setting is read on every call, so the picker mode follows it.
        val is24HoursFormat = DateFormat.is24HourFormat(requireContext())
        when {
            is24HoursFormat -> {
                val time24 = CmtpTime24(initialTime.hour, initialTime.minute)
                // After the first call, setTime is skipped when the picker already shows the same
                // time in the same mode.
                val shouldUpdate = !timeInitialized ||
                    binding.timePicker.type != CmtpTimeType.HOUR_24 ||
                    binding.timePicker.time24 != time24
                if (shouldUpdate) {
                    binding.timePicker.setTime(time24)
                }
            }
            else -> {
                val hour = when {
                    // Midnight shows as 12 AM, 13:00 as 1 PM, and noon as 12 PM because only hours
                    // above 12 are reduced.
                    initialTime.hour == 0 -> 12
                    initialTime.hour > 12 -> initialTime.hour - 12
                    else -> initialTime.hour
                }
                val time12 = CmtpTime12(
                    hour,
                    initialTime.minute,
                    if (initialTime.hour < 12) CmtpTime12.PmAm.AM else CmtpTime12.PmAm.PM
                )

                val shouldUpdate = !timeInitialized ||
                    binding.timePicker.type != CmtpTimeType.HOUR_12 ||
                    binding.timePicker.time12 != time12
                if (shouldUpdate) {
                    binding.timePicker.setTime(time12)
                }
            }
        }
        timeInitialized = true
    }

    /**
     * Returns the same binding, with the same lifetime limits.
     */
    fun requireBinding(): FragmentJourneyTimePickerBinding = binding

    companion object {

        /**
         * TODAY and TOMORROW are compared with the day difference from today.
         */
        const val TODAY = 0L

        const val TOMORROW = 1L

        /**
         * The tab constants are positions and must match the tab order in the layout.
         */
        const val TAB_ARRIVE_BY = 0

        const val TAB_DEPART_AT = 1
    }
}
