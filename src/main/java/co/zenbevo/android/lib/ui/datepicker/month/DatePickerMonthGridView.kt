package co.zenbevo.android.lib.ui.datepicker.month

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.GridView
import android.widget.ListAdapter
import androidx.core.view.ViewCompat
import app.datepicker.DatePickerAdapter
import datepicker.DatePickerItemStyle
import datepicker.NestedScrollAccessibilityDelegate
import java.time.ZonedDateTime
import kotlin.math.min

class DatePickerMonthGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs, 0) {

    init {
        ViewCompat.setAccessibilityDelegate(this, NestedScrollAccessibilityDelegate(1))
    }

    /**
     * Rebinds the cells from the adapter's current selection each time the view is reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        adapter?.notifyDataSetChanged()
    }

    /**
     * Drawn before the children are dispatched, so the band lies beneath the day cells. Child
     * indices are taken as adapter positions, which holds only while every cell is laid out.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val adapter = this.adapter
            ?: throw IllegalStateException("Adapter is null")

        val style = adapter.style
        val month: DatePickerMonth = adapter.month
        val firstDateOfMonth: ZonedDateTime? = adapter.getItem(month.getFirstDayOffset())
        val lastDateOfMonth: ZonedDateTime? = adapter.getItem(adapter.getLastIndex())
        val mode = adapter.mode

        if (mode.dates.size < 2) return // Only need to draw the highlighted region if more than one date is selected

        val startDateCalendar: ZonedDateTime? = mode.dates.firstOrNull()
        val endDateCalendar: ZonedDateTime? = mode.dates.lastOrNull()

        if (firstDateOfMonth == null || lastDateOfMonth == null || startDateCalendar == null || endDateCalendar == null) return
        if (startDateCalendar > lastDateOfMonth || endDateCalendar < firstDateOfMonth) return // Date range is not visible so do nothing

        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

        val fromX: Int
        val startItemIndex: Int
        if (startDateCalendar < firstDateOfMonth) {
            // Clip started. Start from beginning of month
            startItemIndex = month.getFirstDayOffset()
            if (startItemIndex % 7 == 0) { // We are in the first column so start from start of the row - not the first item
                fromX = if (rtl) width else 0
            } else  {
                if (rtl) {
                    // The cell before day 1 is padding. Its edge that touches day 1 (left in RTL,
                    // right otherwise) starts the band, since the range continues from an earlier
                    // month.
                    fromX = getChildAt(month.getFirstDayOffset() - 1).left
                } else {
                    fromX = getChildAt(month.getFirstDayOffset() - 1).right
                }
            }
        } else {
            // Start from the middle of the first date of the range
            startItemIndex = startDateCalendar.dayOfMonth - 1 + month.getFirstDayOffset()
            // For example, offset 3 and day 10 give index 12: row 1, column 5. The band starts at
            // that cell's centre.
            fromX = getChildAt(startItemIndex).left + (getChildAt(startItemIndex).width / 2)
        }

        val toX: Int
        val endItemIndex: Int
        if (endDateCalendar > lastDateOfMonth) {
            // Clip ended. End at the end of the month
            endItemIndex = min(adapter.getLastIndex(), childCount - 1)
            if ((endItemIndex + 1) % 7 == 0) { // We are in the last column so end at end of the row - not the last item
                toX = if (rtl) 0 else width
            } else {
                if (rtl) {
                    toX = getChildAt(endItemIndex).left
                } else {
                    toX = getChildAt(endItemIndex).right
                }
            }
        } else {
            // End at the middle of the last date in the range
            endItemIndex = endDateCalendar.dayOfMonth - 1 + month.getFirstDayOffset()
            toX = getChildAt(endItemIndex).left + (getChildAt(endItemIndex).width / 2)
        }

        // Draws one rectangle per row, with rows seven cells wide. For example, indices 12 to 26
        // span rows 1 to 3.
        var selectedWeekStartIndex = startItemIndex / 7
        val endSelectedWeekIndex = endItemIndex / 7
        while (selectedWeekStartIndex <= endSelectedWeekIndex) {
            val dayGridIndex = (selectedWeekStartIndex * numColumns)
            val dayGridEndItemIndex = dayGridIndex + numColumns - 1
            val top = getChildAt(dayGridIndex).top
            val dayStyle: DatePickerItemStyle = style.itemStyle
            // Insets shrink the band vertically inside each row.
            val selectedTop = top + (dayStyle.insets as Rect).top
            val selectedBottom = getChildAt(dayGridIndex).bottom - (dayStyle.insets as Rect).bottom
            // Only the row holding the start begins at fromX (in RTL, the row holding the end
            // begins at toX). Every other row begins at the left edge.
            val selectedLeft =  when {
                rtl -> when {
                    endItemIndex <= dayGridEndItemIndex -> toX
                    else -> 0
                }
                else -> when {
                    dayGridIndex <= startItemIndex -> fromX
                    else -> 0
                }
            }
            // Rows before the end's row reach the full width, and the end's row stops at toX. RTL
            // mirrors this: rows after the start's row reach full width, and the start's row stops
            // at fromX.
            val selectedRight = when {
                rtl -> when {
                    dayGridIndex > startItemIndex -> width
                    else -> fromX
                }
                else -> when {
                    endItemIndex > dayGridEndItemIndex -> width
                    else -> toX
                }
            }
            canvas.drawRect(
                /* left = */ selectedLeft.toFloat(),
                /* top = */ selectedTop.toFloat(),
                /* right = */ selectedRight.toFloat(),
                /* bottom = */ selectedBottom.toFloat(),
                /* paint = */ style.paint
            )

            if (selectedWeekStartIndex == endSelectedWeekIndex) break
            selectedWeekStartIndex++
        }
    }

    /**
     * When focus moves up into the grid the last day of the month is selected,
     * when it moves down the first day of the month is selected.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) {
            when (direction) {
                FOCUS_UP -> {
                    super.onFocusChanged(true, direction, previouslyFocusedRect)
                    this.adapter?.let { setSelection(it.getLastIndex()) }
                }
                FOCUS_DOWN -> {
                    super.onFocusChanged(true, direction, previouslyFocusedRect)
                    this.adapter?.let { setSelection(it.month.getFirstDayOffset()) }
                }
                else -> super.onFocusChanged(true, direction, previouslyFocusedRect)
            }
        } else {
            if (!gainFocus) {
                super.onFocusChanged(false, direction, previouslyFocusedRect)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Selection is adjusted only after a key the grid itself handled.
        if (!super.onKeyDown(keyCode, event)) return false
        if (selectedItemPosition != -1
            && selectedItemPosition < (this.adapter?.month?.getFirstDayOffset() ?: -1)) {
            // A padding cell before the first day is selected: moving up jumps to the
            // first day of the month, any other key is reported as not handled
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> adapter?.let { setSelection(it.month.getFirstDayOffset()) }
                else -> { return false }
            }
        }
        return true
    }

    override fun setSelection(position: Int) {
        val adapter = this.adapter
        // Without an adapter there is no month to check against, so the request is dropped.
        if (adapter == null) return

        val month = adapter.month
        when {
            // Positions before the first day of the month are padding, so select the first day instead
            position < month.getFirstDayOffset() -> super.setSelection(month.getFirstDayOffset())
            position >= month.getFirstDayOffset() -> super.setSelection(position)
        }
    }

    override fun setAdapter(adapter: ListAdapter) {
        // onDraw, focus and selection all read month, mode and style from this adapter type.
        if (adapter !is DatePickerAdapter) {
            throw IllegalArgumentException("${DatePickerMonthGridView::class.java.canonicalName} must use ${DatePickerAdapter::class.java.canonicalName}")
        }
        super.setAdapter(adapter)
    }

    override fun getAdapter(): DatePickerAdapter? {
        // Null when no adapter is set, since setAdapter admits only this type.
        return super.getAdapter() as? DatePickerAdapter
    }
}
