/*
 * Provides a bottom sheet for picking a journey date and time. The picked date is kept in
 * currentPickerDate, and the picked time is read back from the time-picker widget;
 * selectedDateTime joins the two. applyDateTime refreshes the date label, the arrow visibility and
 * the clock from a LocalDateTime. onViewCreated seeds the sheet from the shared view model, or
 * from the clock, and wires the buttons. Those click subscriptions live in disposables, which are
 * cleared in onDestroyView. While the sheet is started, pickerDisposables holds subscriptions to
 * pickerListener. A selection is written to PlacesViewModel and closes the sheet; a dismissal just
 * closes it. These are cleared in onStop.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.scope.AndroidScopeComponent
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.callbacks.SwitchCallback
import app.config.ComponentHolder
import app.config.ConfigScope
import app.infopanel.PlacesViewModel
import app.timepicker.TransitPickerSource
import app.ui.bindings.DateFormatterFactory
import com.jakewharton.rxbinding4.view.clicks
import app.util2.localNow
import app.util2.postBounds
import app.util2.today
import app.util2.zonedNow
import app.util3.throttleClicks
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12.PmAm
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime24
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTimeType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.scope.Scope
import travel.ticketless.app.R
import travel.ticketless.app.databinding.FragmentTransitTimePickerBinding
import travel.ticketless.app.ui.dialog.EdgeToEdgeBottomSheetDialogFragment

/**
 * The system's default fragment instantiation uses a no-argument constructor, so the system can
 * recreate this fragment only if a FragmentFactory supplies these three arguments.
 */
class TransitTimePickerDialogFragment(
    val pickerListener: TransitPickerSource,
    val clock: Clock,
    private val settingsProvider: ComponentHolder
) : EdgeToEdgeBottomSheetDialogFragment(R.layout.fragment_transit_time_picker), AndroidScopeComponent {
    private val koinScope: Scope by fragmentScope()
    /**
     * The view model is scoped to the activity. Its selectedTime seeds the picker, and
     * setSelectedTime receives the user's choice.
     */
    val pickerViewModel: PlacesViewModel by activityViewModel()
    private val binding: FragmentTransitTimePickerBinding by fragmentBinding(TransitTimePickerBinder)
    private val disposables = CompositeDisposable()
    /**
     * This must be set before applyDateTime or selectedDateTime is used. onViewCreated sets it
     * before its first applyDateTime call.
     */
    lateinit var currentPickerDate: LocalDate
    /**
     * This stays false until the first updateTimeControls call, so the first call always pushes a
     * time into the widget, even one that seems to match.
     */
    private var timeInitialized: Boolean = false
    private val dateFormatter: DateTimeFormatter by lazy { DateFormatterFactory.MONTH_DAY.create() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded and cannot be dragged. skipCollapsed makes hiding skip
        // the collapsed state.
        dialog.behavior.run {
            isHideable = true
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override val isJourneyTimePicker: Boolean get() = true

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Insets can arrive when there is no view, and reading binding at that point would fail.
        if (view == null) return insets
        binding.root.run {
            val left = paddingLeft
            val top = paddingTop
            val right = paddingRight
            // Only the bottom padding is replaced, with the navigation-bar inset. Because the
            // value is set rather than added, repeated inset passes do not add up.
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            setPadding(left, top, right, bottom)
        }
        return insets
    }

    val settings: ConfigScope get() = settingsProvider.config2
    /**
     * In 12-hour mode, 12 AM gives hour 0, 3 PM gives hour 15, 12 PM stays 12, and 1 AM stays 1.
     */
    val selectedDateTime: LocalDateTime
        get() {
            val date = currentPickerDate
            val time = binding.timePicker.run {
                when (type) {
                    CmtpTimeType.HOUR_12 -> time12.run {
                        var selectedHour = hour
                        when (pmAm) {
                            PmAm.PM -> {
                                if (hour != 12) {
                                    selectedHour += 12
                                }
                            }
                            PmAm.AM -> {
                                if (hour == 12) {
                                    selectedHour = 0
                                }
                            }
                        }
                        LocalTime.of(selectedHour, minute)
                    }
                    CmtpTimeType.HOUR_24 -> time24.run { LocalTime.of(hour, minute) }
                }
            }
            return LocalDateTime.of(date, time)
        }

    /** Closes the picker (its confirm and cancel actions). */
    fun dismissPicker() = dismiss()

    /**
     * This does not update currentPickerDate. Each caller assigns currentPickerDate first, so the
     * label and the stored date agree.
     */
    fun applyDateTime(dateTime: LocalDateTime) {
        val date = dateTime.toLocalDate()
        updateDateControls(date)
        val time = dateTime.toLocalTime()
        updateTimeControls(time)
    }

    private fun updateDateControls(date: LocalDate) {

        // If today is the 10th, the 10th gives 0 ("today"), the 11th gives 1 ("tomorrow"), and any
        // other offset, including a negative one, shows the formatted month and day.
        val dayOffset = ChronoUnit.DAYS.run {
            between(today(clock), date)
        }

        binding.buttonDate.run {
            text = when (dayOffset) {
                0L -> context.getString(R.string.general_today)
                1L -> context.getString(R.string.general_tomorrow)
                else -> date.format(dateFormatter)
            }
        }

        binding.buttonDayPrevious.run {
            visibility = when (dayOffset) {
                // The previous arrow is hidden only on today. INVISIBLE keeps its layout space, so
                // the date button does not shift.
                0L -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }

        binding.buttonDayNext.run {
            // The next arrow is hidden when the start of the following day in the operator zone
            // falls after now plus the look-ahead hours. With 48 hours, now at 10:00 on day 1, and
            // both times in one zone, day 2 keeps the arrow (day 3 00:00 is before day 3 10:00)
            // and day 3 hides it.
            val requestedDate = date.plusDays(1).atStartOfDay(settings.operatorZone)
            val maxDateTime: ZonedDateTime = zonedNow(clock).plusHours(settings.scheduleExplorerLookAheadHours.toLong())
            visibility = when {
                requestedDate > maxDateTime -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }

    private fun updateTimeControls(time: LocalTime) {
        // The system 12/24-hour setting is read on every call, so a change to it switches the
        // widget mode at the next applyDateTime.
        val use24 = DateFormat.is24HourFormat(requireContext())
        when {
            use24 -> {
                val hmt = CmtpTime24(time.hour, time.minute)
                // After the first call, setTime is skipped when the widget already shows this
                // exact time in this mode.
                val shouldUpdate = !timeInitialized
                        || binding.timePicker.type != CmtpTimeType.HOUR_24
                        || binding.timePicker.time24 != hmt
                if (shouldUpdate) {
                    binding.timePicker.setTime(hmt)
                }
            }
            !use24 -> {
                // Hours map as 0 to 12 AM, 12 to 12 PM, and 13 to 1 PM.
                var requestedHour = time.hour
                when {
                    requestedHour == 0 -> requestedHour = 12
                    requestedHour > 12 -> requestedHour -= 12
                }
                val amPm = when {
                    time.hour >= 12 -> PmAm.PM
                    else -> PmAm.AM
                }
                val twt = CmtpTime12(requestedHour, time.minute, amPm)
                val shouldUpdate = !timeInitialized
                        || binding.timePicker.type != CmtpTimeType.HOUR_12
                        || binding.timePicker.time12 != twt
                if (shouldUpdate) {
                    binding.timePicker.setTime(twt)
                }
            }
        }
        timeInitialized = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered on the parent fragment manager. It receives results set there under
        // "PICKER_REQUEST_KEY" while this fragment is at least STARTED.
        parentFragmentManager.setFragmentResultListener(
            "PICKER_REQUEST_KEY", this,
            SwitchCallback(16, this)::invoke
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the container usable when the view is created
        // again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the spoken label of the click action changes, to the "choose date" text. Its
        // behaviour is unchanged.
        ViewCompat.replaceAccessibilityAction(
            binding.buttonDate,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            getText(R.string.general_choose_date),
            null
        )

        // With no selection stored in the view model, the picker starts at the current local time
        // from the injected clock.
        val selectedTime = pickerViewModel.selectedTime ?: localNow(clock)
        currentPickerDate = selectedTime.toLocalDate()

        applyDateTime(selectedTime)

        // Set hands the combined date and time to pickerListener.select. The sheet closes only
        // through the onStart subscriptions.
        disposables.add(
            binding.buttonSet.throttleClicks(settingsProvider)
                .subscribeBy {
                    val pickedDateTime = selectedDateTime
                    pickerListener.select(pickedDateTime)
                }
        )

        disposables.add(
            binding.buttonCancel.throttleClicks(settingsProvider)
                .subscribeBy {
                    pickerListener.dismiss()
                }
        )

        // The day arrows use unthrottled clicks. Each click moves currentPickerDate one day and
        // resets the time to midnight.
        disposables.add(
            binding.buttonDayNext.clicks()
                .map {
                    val currentDate = currentPickerDate
                    currentDate.plusDays(1)
                }
                .subscribeBy(onNext = {
                    currentPickerDate = it
                    applyDateTime(LocalDateTime.of(it, LocalTime.MIDNIGHT))
                })
        )

        disposables.add(
            binding.buttonDayPrevious.clicks()
                .map {
                    val currentDate = currentPickerDate
                    currentDate.minusDays(1)
                }
                .subscribeBy(onNext = {
                    currentPickerDate = it
                    applyDateTime(LocalDateTime.of(it, LocalTime.MIDNIGHT))
                })
        )

        disposables.add(
            binding.buttonReset.throttleClicks(settingsProvider)
                .subscribeBy {
                    // Reset restores both the date and the time to now.
                    val now = localNow(clock)
                    currentPickerDate = now.toLocalDate()
                    applyDateTime(now)
                }
        )

        disposables.add(
            binding.buttonDate.throttleClicks(settingsProvider)
                .subscribeBy {
                    // The time shown when the dialog opens is captured here and reapplied to
                    // whatever date is picked.
                    val localDateTime = selectedDateTime
                    val picker = DatePickerDialog(requireContext(),
                        { _, year, month, dayOfMonth ->
                            val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
                            // DatePickerDialog months start at 0, hence the +1 here and the -1
                            // when opening. With 48 hours and now at 10:00 on day 1, lastAllowable
                            // is day 4, and any later pick becomes day 4.
                            val lastAllowable = zonedNow(clock).plusHours(settings.scheduleExplorerLookAheadHours.toLong()).toLocalDate().plusDays(1)
                            currentPickerDate = when {
                                // The stored date is clamped to the day after the look-ahead
                                // limit. The call to applyDateTime below is given the clamped
                                // date.
                                selectedDate > lastAllowable -> lastAllowable
                                else -> selectedDate
                            }
                            applyDateTime(LocalDateTime.of(currentPickerDate, localDateTime.toLocalTime()))
                        },
                        localDateTime.year,
                        localDateTime.monthValue - 1,
                        localDateTime.dayOfMonth,
                    )
                    picker.show()
                }
        )

        // b is half the gap between the canvas and clock heights. For example, 300 px and 240 px
        // give 30 px, which is passed as all four bounds of both arrows.
        val b = resources.run {
            val canvasHeight = getDimensionPixelSize(R.dimen.time_picker_canvas_height)
            val clockHeight = getDimensionPixelSize(R.dimen.time_picker_clock_height)
            (canvasHeight - clockHeight) / 2
        }
        binding.buttonDayPrevious.postBounds(bottom = b, top = b, left = b, right = b)
        binding.buttonDayNext.postBounds(bottom = b, top = b, left = b, right = b)
    }

    /**
     * Koin resolves this fragment's dependencies from koinScope through AndroidScopeComponent.
     */
    override val scope: Scope get() = koinScope

    fun requireBinding(): FragmentTransitTimePickerBinding = binding

    /** While shown, a time the user sets goes to the panel's view model and closes the picker. */
    override fun onStart() {
        super.onStart()
        // A selection is first stored in the shared view model, and then the sheet is dismissed.
        pickerDisposables.add(pickerListener.selections.subscribeBy { pickerViewModel.setSelectedTime(it); dismiss() })
        pickerDisposables.add(pickerListener.dismissals.subscribeBy { dismiss() })
    }

    override fun onStop() {
        // Clearing before super.onStop means no selection or dismissal is handled while the sheet
        // is stopped. onStart subscribes again.
        pickerDisposables.clear()
        super.onStop()
    }

    /**
     * Although this is declared after onStart, it is initialised during construction, so it exists
     * before onStart runs.
     */
    private val pickerDisposables = CompositeDisposable()

}
