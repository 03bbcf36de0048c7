/*
 * Hosts a scrollable month-by-month date picker with a start/end header and a confirm button, and
 * subclasses supply only the clock. onCreate restores the theme, mode and constraints from saved
 * state or arguments. onViewCreated builds the lists, scrolls to the relevant month and subscribes
 * to selection and confirm events. Those events feed SelectionConsumer, which holds this fragment
 * and can call updateDates to refresh the header and button. All subscriptions live in one
 * CompositeDisposable that is emptied when the view is destroyed.
 */
package co.zenbevo.android.lib.ui.datepicker

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.daygrid.DayGridAdapter
import kotlin.properties.Delegates
import androidx.core.os.BundleCompat as Bundles
import app.util2.ThemeColors
import app.util2.ViewClicks
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat as ViewCompat2

import co.zenbevo.android.lib.lifecycle_utx.viewbinding.inflateFragmentBinding
import co.zenbevo.android.lib.ui.R
import co.zenbevo.android.lib.ui.databinding.DatePickerFragmentBinding
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.recyclerview.SmoothScrollLayoutManager

import datepicker.DatePickerMonthAdapter
import datepicker.NestedScrollAccessibilityDelegate
import datepicker.SelectionConsumer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.time.Clock
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

abstract class DatePickerFragment<S> : Fragment() {

    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var datePickerMode: DatePickerMode

    lateinit var datePickerConstraints: DatePickerConstraints

    /**
     * Passed to the month adapter when the view is created.
     */
    abstract fun getClock(): Clock

    // Inflated with the picker's own theme applied on top of the host context
    private val binding by inflateFragmentBinding { inflater, container ->
        DatePickerFragmentBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(context, themeResId)),
            container,
            false
        )
    }
    /**
     * Holds every subscription made in onViewCreated, so they can be released together in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Throws if read before onCreate assigns it, so the binding must not inflate earlier.
     */
    @get:StyleRes
    private var themeResId: Int by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so a recreated fragment uses what onSaveInstanceState
        // wrote instead of the original args.
        val args = savedInstanceState ?: arguments
        ?: throw IllegalStateException("Required arguments were not passed")
        themeResId = args.getInt(PICKER_THEME_KEY)
        // The bundle's class loader is set before each parcelable read so the stored class can be
        // found when unparceling.
        args.classLoader = DatePickerMode::class.java.classLoader
        datePickerMode = (Bundles.getParcelable(args, PICKER_MODE_KEY, DatePickerMode::class.java)
            ?: throw IllegalStateException()).next()
        args.classLoader = DatePickerConstraints::class.java.classLoader
        datePickerConstraints = Bundles.getParcelable(args, PICKER_CONSTRAINTS_KEY, DatePickerConstraints::class.java)
            ?: throw IllegalStateException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bundle.getInt returns 0 for a missing key, so this catches arguments built without a
        // theme.
        require(themeResId != 0) { "ThemeResId cannot be 0" }
        ViewCompat2.setAccessibilityDelegate(binding.dayGrid, NestedScrollAccessibilityDelegate(1))
        // The start/end header only appears for range selection.
        binding.headerGroup.visibility = if (datePickerMode is RangeDateMode) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // onViewCreated can add new ones.
        disposables.clear()
    }

    /**
     * Writes the same keys as createArgs, so onCreate reads a saved bundle and an arguments bundle
     * in the same way.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putInt(PICKER_THEME_KEY, themeResId)
        bundle.putParcelable(PICKER_MODE_KEY, datePickerMode)
        bundle.putParcelable(PICKER_CONSTRAINTS_KEY, datePickerConstraints)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with the one-shot pre-draw listener below; if the view has no ViewGroup parent,
        // the transition is never started.
        postponeEnterTransition()
        // Fills the header and confirm state before the list exists, so there is nothing to notify
        // yet.
        updateDates(false)
        binding.dayGrid.run {
            adapter = DayGridAdapter()
            // Seven columns, one per day of a week; the grid is disabled and takes no input.
            numColumns = 7
            isEnabled = false
        }
        binding.datePickerRecyclerView.run {
            layoutManager = object: SmoothScrollLayoutManager(context) {
                // Asks for one full page of extra layout on each side (dst[0] before, dst[1]
                // after), so neighbouring months are laid out before they scroll into view.
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, dst: IntArray) {
                    if (orientation == RecyclerView.HORIZONTAL) {
                        dst[1] = width
                        dst[0] = width
                    } else {
                        dst[1] = height
                        dst[0] = height
                    }
                }
            }
            adapter = DatePickerMonthAdapter(
                datePickerConstraints,
                datePickerMode,
                getClock()
            ).also {
                // Scroll to appropriate month
                var startMonth = it.datePickerConstraints.openAt
                val effectiveStartDate = datePickerMode.getDates().firstOrNull()
                if (effectiveStartDate != null) {
                    startMonth = DatePickerMonth(effectiveStartDate)
                }
                val monthOffset = ChronoUnit.MONTHS.between(
                    it.datePickerConstraints.start.toTemporal(),
                    startMonth.toTemporal()
                ).toInt()
                scrollToPosition(monthOffset)
                // Selection updates from the adapter are delivered on the main thread.
                disposables.add(it.selectionSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(SelectionConsumer(this@DatePickerFragment, 0)))
            }
        }
        // Each confirm tap emits the mode as it is at that moment.
        disposables.add(
                ViewClicks.clicks(binding.confirmButton)
                        .map { datePickerMode }
                        .subscribe(SelectionConsumer(this, 1))
        )
        (view.parent as? ViewGroup)?.let { parent ->
            OneShotPreDrawListener.add(parent) {
                // Starts this picker's postponed transition just before the parent next draws, once
                // this layout and its scroll position are in place.
                startPostponedEnterTransition()
            }
        }
    }

    /**
     * Refreshes the header texts and confirm button from the current mode. When updateRecyclerView
     * is true, every month is also rebound.
     */
    fun updateDates(updateRecyclerView: Boolean) {
        if (updateRecyclerView) binding.datePickerRecyclerView.adapter?.notifyDataSetChanged()
        binding.startDateSelector.run {
            // The first date is shown in the medium localized format; with no dates the hint text
            // and hint colour are used.
            val startDate = datePickerMode.getDates().firstOrNull()
            if (startDate != null) {
                text = startDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                setTextColor(ThemeColors.resolveColor(R.attr.colorDateText, context))
            } else {
                text = getString(R.string.select_date)
                setTextColor(ThemeColors.resolveColor(R.attr.colorTextHintGray, context))
            }
        }
        binding.endDateSelector.run {
            // The end date appears only when there are at least two dates. For example, [Mar 3]
            // leaves the end showing the hint, and [Mar 3, Mar 9] shows Mar 9.
            val endDate = datePickerMode.getDates().takeIf { it.size > 1 }?.lastOrNull()
            if (endDate != null) {
                text = endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                setTextColor(ThemeColors.resolveColor(R.attr.colorDateText, context))
            } else {
                text = getString(R.string.select_date)
                setTextColor(ThemeColors.resolveColor(R.attr.colorTextHintGray, context))
            }
        }
        // The mode itself decides whether the current selection can be confirmed.
        binding.confirmButton.isEnabled = datePickerMode.isValid()
    }

    companion object {
        private const val PICKER_THEME_KEY = "PICKER_THEME_KEY"
        private const val PICKER_MODE_KEY = "PICKER_MODE_KEY"
        private const val PICKER_CONSTRAINTS_KEY = "PICKER_CONSTRAINTS_KEY"

        /**
         * Builds the bundle that onCreate expects; a zero theme makes onCreateView fail.
         */
        fun createArgs(
            @StyleRes themeResId: Int,
            datePickerMode: DatePickerMode,
            datePickerConstraints: DatePickerConstraints
        ): Bundle = Bundle().apply {
            putInt(PICKER_THEME_KEY, themeResId)
            putParcelable(PICKER_MODE_KEY, datePickerMode)
            putParcelable(PICKER_CONSTRAINTS_KEY, datePickerConstraints)
        }
    }

}
